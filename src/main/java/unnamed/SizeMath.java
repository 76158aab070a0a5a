package unnamed;

public final class SizeMath {
    private SizeMath() {}

    // An int size (packed width and height) scaled into a float size (packed float bits).
    public static long scale(long size, float factor) {
        float w = (int) (size >> 32) * factor;
        float h = (int) size * factor;
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL;
    }
}
