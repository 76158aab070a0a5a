package unnamed;

/** A modifier element equal only to itself, so content that carries it is always new. */
public final class FreshKey implements Combinable {
    @Override
    public final Object apply(CoroutineScope operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean test(Evaluator predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
