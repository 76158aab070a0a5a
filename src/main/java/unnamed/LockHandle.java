package unnamed;

/**
 * Mutual exclusion between suspending callers: tryLock takes the lock if it is free, unlock frees
 * it.
 */
public final class LockHandle {
    private boolean locked;

    public synchronized boolean tryLock() {
        if (this.locked) {
            return false;
        }
        this.locked = true;
        return true;
    }

    public synchronized void unlock() {
        if (!this.locked) {
            throw new IllegalStateException("This mutex is not locked");
        }
        this.locked = false;
    }
}
