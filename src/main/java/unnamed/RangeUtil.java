package unnamed;

/**
 * Text range helpers. A range is packed as start in the high 32 bits and end in the low 32 bits.
 */
public final class RangeUtil {
    /** Clamps both ends of the range into 0..length. */
    public static long coerceIn(int length, long range) {
        int start = Math.max(0, Math.min(length, (int) (range >> 32)));
        int end = Math.max(0, Math.min(length, (int) range));
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
