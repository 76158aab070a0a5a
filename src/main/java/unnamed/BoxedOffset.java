package unnamed;

/**
 * A boxed offset: float x in the high 32 bits, float y in the low 32 bits.
 */
public final class BoxedOffset {
    public final long value;

    public BoxedOffset(long value) {
        this.value = value;
    }

    /** Whether two packed offsets are the same. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    /** The sum of two packed offsets, x with x and y with y. */
    public static long plus(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 4294967295L)) + Float.intBitsToFloat((int) (second & 4294967295L));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BoxedOffset && ((BoxedOffset) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Offset(" + Float.intBitsToFloat((int) (this.value >> 32)) + ", " + Float.intBitsToFloat((int) (this.value & 4294967295L)) + ")";
    }
}
