package unnamed;

/**
 * The colors of selected text: its handles and the highlight behind it (packed colors).
 */
public final class SelectionStyle {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionStyle(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionStyle && ((SelectionStyle) other).handleColor == handleColor
                && ((SelectionStyle) other).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(handleColor) * 31 + Long.hashCode(backgroundColor);
    }
}
