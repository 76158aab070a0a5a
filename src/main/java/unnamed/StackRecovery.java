package unnamed;

/**
 * Stack trace recovery of exceptions rethrown across coroutines: mode 0, off, so exceptions keep
 * the trace they were made with.
 */
public final class StackRecovery {
    public static final int mode = 0;

    private StackRecovery() {
    }
}
