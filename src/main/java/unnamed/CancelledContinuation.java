package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancellation outcome of a continuation; without a cause it reports a normal cancellation.
 */
public final class CancelledContinuation extends CompletedExceptionally {
    /**
     * Accessed by raw field offset through resumedOffset, hence volatile.
     */
    private volatile int _resumed$volatile = 0;

    public static final long resumedOffset;

    static {
        try {
            // Looked up once at class load; a failure is rethrown unchanged and class
            // initialization fails.
            resumedOffset = UnsafeAccess.a.objectFieldOffset(CancelledContinuation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CancelledContinuation(CancellableContinuation continuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
