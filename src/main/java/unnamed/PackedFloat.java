package unnamed;

/** Reads a float pair packed in a long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedFloat {
    private PackedFloat() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static String format(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ")";
    }
}
