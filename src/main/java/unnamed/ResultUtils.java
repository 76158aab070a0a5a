package unnamed;

/**
 * Helpers for result values, where a FailureResult stands for a thrown exception.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        LayoutUtilsKt.throwIfWrapped(result);
    }

    public static Throwable extractThrowable(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
