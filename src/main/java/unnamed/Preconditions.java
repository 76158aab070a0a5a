package unnamed;

/** Argument checks that fail with the given message. */
public final class Preconditions {
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken invariant: always throws. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
