package unnamed;

public final class ColorText {
    private ColorText() {}

    // A packed color as Color(r, g, b, a) with components 0..1.
    public static String format(long color) {
        int argb = PaintWrapper.toArgb(color);
        return "Color(" + (argb >> 16 & 0xff) / 255.0F + ", " + (argb >> 8 & 0xff) / 255.0F + ", " + (argb & 0xff) / 255.0F + ", "
                + (argb >>> 24) / 255.0F + ")";
    }
}
