package unnamed;

/**
 * A context without elements that marks a state by its identity; kind 0 marks a cancelled job's
 * context.
 */
public final class MarkerContext implements CoroutineContext {
    public final byte kind;

    public MarkerContext(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(ElementKey key) {
        return null;
    }

    @Override
    public final Object fold(FoldFunction operation, Object initial) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        return this;
    }
}
