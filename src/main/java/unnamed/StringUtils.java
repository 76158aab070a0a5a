package unnamed;

/**
 * String checks and cuts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    /** Whether text holds part; a null text holds nothing. */
    public static boolean containsText(String text, String part) {
        return text != null && text.contains(part);
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The first end chars of text. */
    public static CharSequence subSequence(CharSequence text, int end) {
        return text.subSequence(0, end);
    }
}
