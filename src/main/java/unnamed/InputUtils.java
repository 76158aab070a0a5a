package unnamed;

/**
 * Runs gesture code in an input session.
 */
public final class InputUtils {
    private InputUtils() {
    }

    /** Runs block, a suspend lambda of (session, completion), with session as its scope. */
    public static Object runSession(InputSession session, Object block, ContinuationFrame completion) {
        return ((BinaryFunction) block).invoke(session, completion);
    }
}
