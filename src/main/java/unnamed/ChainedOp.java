package unnamed;

/**
 * Two modifiers chained: first is applied outside second. Folds visit first's elements, then
 * second's.
 */
public final class ChainedOp implements Combinable {
    public Combinable first;
    public Combinable second;

    @Override
    public final Object apply(CoroutineScope operation, Object initial) {
        return this.second.apply(operation, this.first.apply(operation, initial));
    }

    @Override
    public final boolean test(Evaluator predicate) {
        return this.first.test(predicate) && this.second.test(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChainedOp && this.first.equals(((ChainedOp) other).first) && this.second.equals(((ChainedOp) other).second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        apply(new CoroutineScope() {
            @Override
            public Object invoke(Object text, Object element) {
                StringBuilder sb = (StringBuilder) text;
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(element);
            }
        }, builder);
        return builder.append(']').toString();
    }
}
