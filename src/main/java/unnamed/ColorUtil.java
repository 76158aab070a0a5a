package unnamed;

public final class ColorUtil {
    private ColorUtil() {}

    // A packed sRGB color; mask bit 8 leaves alpha at 1.
    public static long color(float red, float green, float blue, float alpha, int mask) {
        return ColorPacking.pack(red, green, blue, (mask & 8) != 0 ? 1.0F : alpha, null);
    }

    // The paint alpha (0..255) of a color drawn at baseAlpha and opacity (0..1).
    public static int scaledAlpha(float opacity, int color, int baseAlpha) {
        return Math.round((color >>> 24) / 255.0F * baseAlpha * Math.max(0.0F, Math.min(1.0F, opacity)));
    }
}
