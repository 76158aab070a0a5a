package unnamed;

/** Converts packed colors. */
public final class ColorConversions {
    public static int toArgb(long color) {
        return PaintWrapper.toArgb(color);
    }
}
