package unnamed;

/** Components of packed color longs, each 0..1. */
public final class PackedColor {
    private PackedColor() {}

    public static float alpha(long color) {
        return (PaintWrapper.toArgb(color) >>> 24) / 255.0F;
    }

    public static float red(long color) {
        return Colors.red(color);
    }

    public static float green(long color) {
        return Colors.green(color);
    }

    public static float blue(long color) {
        return Colors.blue(color);
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    // The sRGB color with its alpha replaced.
    public static long withAlpha(long color, float alpha) {
        int argb = PaintWrapper.toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return (long) (a << 24 | argb & 0x00ffffff) << 32;
    }
}
