/*
 * Lock-free queue that chains QueueCore segments through one volatile reference updated with
 * Unsafe compare-and-swap. offer and poll work on the current core and, when that core signals it,
 * try to swing the reference to core.next() and retry.
 */
package unnamed;

public class LockFreeQueue {
    public static final long curOffset;
    private volatile Object _cur$volatile = new QueueCore(8, false);

    static {
        try {
            // The field offset is looked up once so Unsafe can read and swap _cur$volatile.
            curOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean offer(Runnable runnable) {
        while (true) {
            QueueCore core = (QueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
            int result = core.add(runnable);
            if (result == 0) {
                return true;
            }
            // Result 1 tries to advance to core.next() and retries; 2 rejects the item; any other
            // nonzero value retries.
            if (result == 1) {
                UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, core, core.next());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final int size() {
        QueueCore core = (QueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
        core.getClass();
        long state = UnsafeHolder.UNSAFE.getLongVolatile(core, QueueCore.STATE_OFFSET);
        // Subtracts the low counter from the field above it and masks to the field width, so
        // wrap-around still yields a non-negative size.
        return (int) (((state & 1152921503533105152L) >> 30) - (state & 1073741823)) & 1073741823;
    }

    public final Object poll() {
        while (true) {
            QueueCore core = (QueueCore) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
            Object item = core.removeFirst();
            // The RETRY sentinel means this core gives no item; the loop tries to advance past it.
            if (item != QueueCore.RETRY) {
                return item;
            }
            UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, core, core.next());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
