package unnamed;

/**
 * Dispatcher that never asks for a dispatch: resumptions run in place on the calling thread.
 */
public final class ImmediateDispatcher extends Dispatcher {
    public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
