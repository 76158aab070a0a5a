package unnamed;

/**
 * The failures that compiled checks raise.
 */
public abstract class ErrorUtils {
    public static final void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
