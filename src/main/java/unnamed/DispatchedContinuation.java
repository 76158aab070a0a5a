/*
 * Resumes a wrapped continuation either through its dispatcher or inline on the current thread's
 * event loop. resumeWith chooses the path: it dispatches when the dispatcher asks, queues when the
 * loop's count is already high, and otherwise runs the continuation here and drains pending tasks.
 * On the deferred paths the value is left in result and read once through takeResult.
 */
package unnamed;

public final class DispatchedContinuation extends CancellableBase implements Continuation, Continuation2 {
    /**
     * The offset is looked up once so the volatile field can be accessed through Unsafe; if the
     * field is missing, class initialisation fails.
     */
    public static final long reusableOffset;
    private volatile Object _reusableCancellableContinuation$volatile;
    public Dispatcher dispatcher;
    public ContinuationBase continuation;
    public Object result;
    public Object countOrElement;

    static {
        try {
            reusableOffset = UnsafeHolder.unsafe.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchedContinuation(int resumeMode) {
        super(resumeMode);
    }

    @Override
    public final Continuation2 asSelf() {
        return this;
    }

    @Override
    public final Continuation getCaller() {
        ContinuationBase c = this.continuation;
        if (c != null) return c;
        else return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable ex = ResultUtils.extractThrowable(result);
        // The deferred paths store a throwable result wrapped in a Failure, while the inline path
        // passes the original result.
        Object r = ex == null ? result : new Failure(ex, false);
        Dispatcher dispatcher = this.dispatcher;
        ContinuationBase continuation = this.continuation;
        if (dispatcher.isDispatchNeeded(continuation.getContext())) {
            this.result = r;
            this.resumeMode = 0;
            dispatcher.dispatch(continuation.getContext(), this);
            return;
        }
        RefCountedTaskQueue eventLoop = ThreadLocalEventLoop.current();
        // At or above 2^32 the continuation is queued on this loop instead of being run nested
        // inside it.
        if (eventLoop.refCount >= 4294967296L) {
            this.result = r;
            this.resumeMode = 0;
            eventLoop.enqueue(this);
            return;
        }
        eventLoop.retain(true);
        try {
            CoroutineContext ctx = continuation.getContext();
            Object state = ContextUtil.updateThreadContext(ctx, this.countOrElement);
            try {
                // The continuation's thread context is installed only for this call and is
                // restored in finally even when the call throws.
                continuation.resumeWith(result);
            } finally {
                ContextUtil.restoreThreadContext(ctx, state);
            }
            do {
            } while (eventLoop.runPending());
        } catch (Throwable t) {
            // Exceptions go to handleException, and the loop is released on every exit, including
            // when handleException itself throws.
            try {
                handleException(t);
            } catch (Throwable t2) {
                eventLoop.release(true);
                throw t2;
            }
        }
        eventLoop.release(true);
    }

    @Override
    public final Object takeResult() {
        Object r = this.result;
        // Because the field is reset to the marker, a second call without a new resume returns the
        // marker rather than the old result.
        this.result = UiHelpers.undefinedMarker;
        return r;
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + Strings.describe(this.continuation) + "]";
    }
}
