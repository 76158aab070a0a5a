package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Atomic int under the name its callers use.
 */
public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initialValue) {
        super(initialValue);
    }
}
