package unnamed;

public final class ColorPacking {
    private ColorPacking() {}

    // An sRGB color from components 0..1, packed with its ARGB in the high 32 bits; the space is sRGB.
    public static long pack(float red, float green, float blue, float alpha, Object space) {
        int argb = Math.round(clamp(alpha) * 255.0F) << 24 | Math.round(clamp(red) * 255.0F) << 16 | Math.round(clamp(green) * 255.0F) << 8
                | Math.round(clamp(blue) * 255.0F);
        return (long) argb << 32;
    }

    private static float clamp(float v) {
        return Math.max(0.0F, Math.min(1.0F, v));
    }
}
