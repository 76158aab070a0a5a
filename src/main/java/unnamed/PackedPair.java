package unnamed;

/** Packs two floats in a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedPair {
    private PackedPair() {
    }

    public static long of(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
