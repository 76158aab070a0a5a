package unnamed;

/**
 * A completion that has nothing to resume: a result handed to it is dropped.
 */
public final class NoOpFrame implements Continuation2 {
    public static final NoOpFrame INSTANCE = new NoOpFrame();

    @Override
    public final KeyedContext f() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void h(Object result) {
        // Nothing waits on this completion.
    }
}
