package unnamed;

/**
 * Text colored with one packed color; 16 is the unspecified color.
 */
public final class ColorStyle implements ForegroundStyle {
    public final long color;

    public ColorStyle(long color) {
        this.color = color;
    }

    @Override
    public long getColor() {
        return color;
    }

    @Override
    public Brush getBrush() {
        return null;
    }

    @Override
    public float getAlpha() {
        return color == 16L ? Float.NaN : android.graphics.Color.alpha(PaintWrapper.toArgb(color)) / 255.0F;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorStyle && ((ColorStyle) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
