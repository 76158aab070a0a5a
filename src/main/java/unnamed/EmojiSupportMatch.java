package unnamed;

/**
 * A boxed emoji support match: 0 default, 1 none, 2 all.
 */
public final class EmojiSupportMatch {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof EmojiSupportMatch && ((EmojiSupportMatch) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
