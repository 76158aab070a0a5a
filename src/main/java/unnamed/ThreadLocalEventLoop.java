package unnamed;

/**
 * Each thread's event loop, made on first use: resumptions nested inside a resume on that thread
 * are queued there instead of growing the stack.
 */
public final class ThreadLocalEventLoop {
    private static final ThreadLocal<RefCountedTaskQueue> LOOP = new ThreadLocal<>();

    private ThreadLocalEventLoop() {
    }

    public static RefCountedTaskQueue current() {
        RefCountedTaskQueue loop = LOOP.get();
        if (loop == null) {
            loop = new Loop();
            LOOP.set(loop);
        }
        return loop;
    }

    /**
     * Loop of one thread; shutting it down drops it, so the thread's next use makes a new one.
     */
    static final class Loop extends RefCountedTaskQueue {
        @Override
        public long getIdleTimeout() {
            return Long.MAX_VALUE;
        }

        @Override
        public void shutdown() {
            if (LOOP.get() == this) {
                LOOP.remove();
            }
        }
    }
}
