package unnamed;

/**
 * Runs suspending blocks within the caller's coroutine.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Runs block, a suspend lambda of (scope, completion), with the calling frame as its scope:
     * the block sees the caller's context and completes into the caller. Answers the block's
     * result, or COROUTINE_SUSPENDED.
     */
    public static Object runScoped(Object block, ContinuationFrame completion) {
        return ((BinaryFunction) block).invoke(completion, completion);
    }

    /**
     * The handle that resumes owner: for a coroutine frame, the continuation its dispatcher
     * intercepts (CapsuleLayoutUtils.ensureAttached); anything else stands for itself.
     */
    public static Object resolveHandle(Object owner) {
        return owner instanceof Continuation2 ? CapsuleLayoutUtils.ensureAttached((Continuation2) owner) : owner;
    }
}
