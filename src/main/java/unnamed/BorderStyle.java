package unnamed;

/** The border of a control: stroke width in dp and packed color. */
public final class BorderStyle {
    public final float width;
    public final long color;

    public BorderStyle(float width, long color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BorderStyle && Float.compare(((BorderStyle) other).width, width) == 0 && ((BorderStyle) other).color == color;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(width) * 31 + Long.hashCode(color);
    }
}
