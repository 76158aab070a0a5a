package unnamed;

/**
 * View of dispatcher that runs at most parallelism of its tasks at once. Tasks wait in queue; each
 * running worker (a ContinuationTask) takes them in turn and yields back to dispatcher every 16
 * tasks.
 */
public final class LimitedDispatcher extends Dispatcher {
    public Dispatcher dispatcher;
    public ContinuationInterceptor interceptor;
    public int parallelism;
    public LockFreeQueue queue;
    public Object lock;
    public int runningWorkers;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.queue.offer(block);
        synchronized (this.lock) {
            if (this.runningWorkers >= this.parallelism) {
                return;
            }
            this.runningWorkers++;
        }
        Runnable task = next();
        if (task != null) {
            this.dispatcher.dispatch(this, new ContinuationTask(this, task));
        }
    }

    /**
     * The next queued task, or null after releasing the caller's worker slot when the queue is
     * empty.
     */
    public Runnable next() {
        while (true) {
            Runnable task = (Runnable) this.queue.poll();
            if (task != null) {
                return task;
            }
            synchronized (this.lock) {
                this.runningWorkers--;
                if (this.queue.size() == 0) {
                    return null;
                }
                this.runningWorkers++;
            }
        }
    }

    @Override
    public String toString() {
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ")";
    }
}
