/*
 * Lazily builds a coroutine context whose job is a child of the parent context's job, and cancels
 * that job when the lifecycle stops or is abandoned. The volatile context field moves from null to
 * either the built context or the CANCELLED marker, and each change happens while holding lock. A
 * cancel that arrives before the first getContext leaves the marker, so the context built later
 * carries an already cancelled job.
 */
package unnamed;

public final class LazyJobContext implements JobLifecycle, ContextProvider {
    public static final MarkerContext CANCELLED = new MarkerContext((byte) 0);
    public CoroutineContext parentContext;
    public LazyJobContext lock;
    public volatile CoroutineContext context;

    public final void cancel() {
        synchronized (lock) {
            CoroutineContext current = this.context;
            // No context has been built yet, so there is no job to cancel; the marker makes the
            // next getContext build a cancelled one.
            if (current == null) {
                this.context = CANCELLED;
            } else {
                CancelledException cause = new CancelledException();
                Job job = (Job) current.get(EmptyKey.JOB_KEY);
                if (job != null) {
                    job.cancel(cause);
                }
            }
        }
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {
        cancel();
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext current = this.context;
        // The volatile read lets an already built context be returned without taking the lock.
        if (current == null || current == CANCELLED) {
            ExceptionHandler handler = (ExceptionHandler) this.parentContext.get(ExceptionHandler.KEY);
            CoroutineContext handlerContext;
            if (handler != null) {
                handlerContext = new HandlerContext(handler, this);
            } else {
                handlerContext = EmptyContext.INSTANCE;
            }
            synchronized (lock) {
                // Re-read under the lock because another thread may have built the context since
                // the first read; in that case its value is stored back unchanged.
                current = this.context;
                if (current == null) {
                    CoroutineContext parent = this.parentContext;
                    Job parentJob = (Job) parent.get(EmptyKey.JOB_KEY);
                    current = parent.plus(new ChildJob(parentJob)).plus(EmptyContext.INSTANCE).plus(handlerContext);
                } else if (current == CANCELLED) {
                    // Cancelled before first use: hand out a context whose job is already cancelled
                    CoroutineContext parent = this.parentContext;
                    Job parentJob = (Job) parent.get(EmptyKey.JOB_KEY);
                    ChildJobHandle job = new ChildJob(parentJob);
                    job.cancel(new CancelledException());
                    current = parent.plus(job).plus(EmptyContext.INSTANCE).plus(handlerContext);
                }
                this.context = current;
            }
        }
        return current;
    }

    @Override
    public final void onAbandon() {
        cancel();
    }
}
