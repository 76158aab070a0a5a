package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A process-wide once flag: the first compareAndSet(false, true) wins.
 */
public final class OnceGuard {
    public static final AtomicBoolean started = new AtomicBoolean();

    private OnceGuard() {
    }
}
