package unnamed;

/**
 * Message building for exceptions and type descriptors; the same functions as HashUtil's.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** A builder that starts with the five parts, for the caller to finish. */
    public static StringBuilder format(String first, int a, String second, int b, String third) {
        return HashUtil.startBuilder(first, a, second, b, third);
    }

    public static String concat(String first, String second, String third) {
        return HashUtil.concat(first, second, third);
    }

    public static IllegalStateException createException(String message) {
        return HashUtil.illegalState(message);
    }
}
