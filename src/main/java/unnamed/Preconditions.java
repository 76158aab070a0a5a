package unnamed;

/** Argument checks that fail with the given message. */
public final class Preconditions {
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
