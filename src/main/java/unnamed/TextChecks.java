package unnamed;

/** Text checks of the settings screens. */
public final class TextChecks {
    private TextChecks() {
    }

    /** Whether text is null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || StringUtils.isBlank(text);
    }
}
