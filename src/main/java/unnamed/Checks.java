package unnamed;

/**
 * The failures that compiled preconditions and checks raise.
 */
public abstract class Checks {
    /** A failed requirement on an argument. */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Reached only where a function that never returns has returned. */
    public static final void nothingValue() {
        throw new kotlin.KotlinNothingValueException();
    }
}
