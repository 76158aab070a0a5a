package unnamed;

/**
 * A text range packed in a long, start in the high 32 bits and end in the low 32; an instance
 * boxes one. The end may lie before the start (a reversed selection).
 */
public final class TextRangeValue {
    public static final int stability = 0;
    public static final long zero = 0L;

    public final long packedValue;

    public TextRangeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static TextRangeValue box(long packed) {
        return new TextRangeValue(packed);
    }

    public static long pack(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) (packed & 0xffffffffL);
    }

    public static int min(long packed) {
        return Math.min(start(packed), end(packed));
    }

    public static int max(long packed) {
        return Math.max(start(packed), end(packed));
    }

    public static int length(long packed) {
        return max(packed) - min(packed);
    }

    public static boolean isCollapsed(long packed) {
        return start(packed) == end(packed);
    }

    public static boolean isReversed(long packed) {
        return start(packed) > end(packed);
    }

    public static boolean rangesEqual(long first, long second) {
        return first == second;
    }

    public static String format(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ')';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRangeValue && ((TextRangeValue) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return format(packedValue);
    }
}
