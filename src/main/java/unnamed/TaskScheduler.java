package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pool of daemon worker threads named after the pool, keepAliveNanos idle time before a thread
 * ends.
 */
public final class TaskScheduler implements ThreadFactory {
    public final String name;
    public final ThreadPoolExecutor executor;
    private final AtomicInteger created = new AtomicInteger();

    public TaskScheduler(int corePoolSize, int maxPoolSize, long keepAliveNanos, String name) {
        this.name = name;
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveNanos, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(), this);
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * flags marks the kind of task; every task runs on the pool alike.
     */
    public static void dispatchTask(TaskScheduler scheduler, Runnable block, int flags) {
        scheduler.executor.execute(block);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name + "-worker-" + this.created.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
