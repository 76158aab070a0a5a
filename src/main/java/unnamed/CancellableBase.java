package unnamed;

/**
 * Resumption queued on a dispatcher or an event loop: run resumes the wrapped continuation with
 * the stored result, a stored Failure resuming it with its exception.
 */
public abstract class CancellableBase implements Runnable {
    public int resumeMode;

    public CancellableBase(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Continuation2 asSelf();

    public abstract Object takeResult();

    public abstract CoroutineContext getContext();

    public abstract void resumeWith(Object result);

    public final KeyedContext f() {
        return getContext();
    }

    public final void h(Object result) {
        resumeWith(result);
    }

    @Override
    public void run() {
        try {
            Continuation2 self = asSelf();
            Object state = takeResult();
            Object result = state instanceof Failure ? LayoutUtilsKt.wrapThrowable(((Failure) state).cause) : state;
            if (self instanceof DispatchedContinuation) {
                ((DispatchedContinuation) self).continuation.resumeWith(result);
            } else {
                self.h(result);
            }
        } catch (Throwable t) {
            handleException(t);
        }
    }

    /**
     * Reports a failure of the resumption itself to the context's exception handler.
     */
    public final void handleException(Throwable exception) {
        ComposeHelpers.handleCoroutineException(getContext(), new IllegalStateException("Fatal exception in coroutines machinery for " + this, exception));
    }
}
