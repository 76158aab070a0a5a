package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Sizes of the default scheduler's pool: one core thread per processor (at least 2), up to 128
 * threads at most, idle threads kept for 60 s.
 */
public final class SchedulerConfig {
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxPoolSize = Math.max(corePoolSize, 128);
    public static final long keepAliveTime = TimeUnit.SECONDS.toNanos(60L);
    public static final String poolName = "DefaultDispatcher";

    private SchedulerConfig() {
    }
}
