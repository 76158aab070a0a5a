package unnamed;

public final class OriginPacker {
    private OriginPacker() {}

    // A transform origin: fractions of width and height as packed float bits.
    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
