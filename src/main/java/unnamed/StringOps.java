package unnamed;

/** String prefix test. */
public final class StringOps {
    private StringOps() {
    }

    public static boolean hasPrefix(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
