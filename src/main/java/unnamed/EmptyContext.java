package unnamed;

/**
 * The coroutine context without elements.
 */
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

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

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
