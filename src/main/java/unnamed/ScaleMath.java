package unnamed;

public final class ScaleMath {
    private ScaleMath() {}

    // A float size (packed float bits) times a scale factor pair (packed float bits) per axis.
    public static long times(long size, long scale) {
        float w = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scale >> 32));
        float h = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scale);
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL;
    }

    // The near edge of a span of half-size half around center, scaled and moved: (center - half) * scale + origin.
    public static float inset(float center, float half, float scale, float origin) {
        return (center - half) * scale + origin;
    }
}
