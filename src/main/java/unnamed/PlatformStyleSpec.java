package unnamed;

/**
 * Platform paragraph options: whether the layout includes the font padding, and how emoji are
 * matched (0 default, 1 none, 2 all).
 */
public final class PlatformStyleSpec {
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformStyleSpec(boolean includeFontPadding, int emojiSupportMatch) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlatformStyleSpec && ((PlatformStyleSpec) other).includeFontPadding == includeFontPadding
                && ((PlatformStyleSpec) other).emojiSupportMatch == emojiSupportMatch;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(includeFontPadding) * 31 + emojiSupportMatch;
    }

    @Override
    public String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + includeFontPadding + ", emojiSupportMatch=" + emojiSupportMatch + ")";
    }
}
