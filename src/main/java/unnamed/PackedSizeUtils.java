package unnamed;

/**
 * Layout constraints packed in a long. The low 2 bits pick how many bits the width gets (18, 16, 15
 * or 13); the height gets the rest of 31. minWidth sits at bit 2, maxWidth + 1 at bit 33, minHeight
 * and maxHeight + 1 follow the width fields. A stored max of 0 means unbounded
 * (Integer.MAX_VALUE).
 */
public final class PackedSizeUtils {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int[] WIDTH_BITS = {18, 16, 15, 13};

    public static int widthBits(long constraints) {
        return WIDTH_BITS[(int) (constraints & 3L)];
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthValue = maxWidth == INFINITY ? minWidth : maxWidth;
        int heightValue = maxHeight == INFINITY ? minHeight : maxHeight;
        int heightNeed = bitsNeeded(heightValue);
        int focus = -1;
        for (int i = 0; i < 4; i++) {
            int bits = WIDTH_BITS[i];
            if (bitsNeeded(widthValue) <= bits && heightNeed <= 31 - bits) {
                focus = i;
            }
        }
        if (focus < 0 || minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Can't represent constraints minWidth=" + minWidth + " maxWidth=" + maxWidth + " minHeight=" + minHeight + " maxHeight=" + maxHeight);
        }
        int wb = WIDTH_BITS[focus];
        long maxW = maxWidth == INFINITY ? 0L : maxWidth + 1L;
        long maxH = maxHeight == INFINITY ? 0L : maxHeight + 1L;
        return focus | ((long) minWidth << 2) | (maxW << 33) | ((long) minHeight << (2 + wb)) | (maxH << (33 + wb));
    }

    private static int bitsNeeded(int value) {
        // The stored max is value + 1, so value itself must stay below the field's top.
        return 32 - Integer.numberOfLeadingZeros(value + 1);
    }

    public static int minWidth(long constraints) {
        return (int) ((constraints >>> 2) & ((1L << widthBits(constraints)) - 1));
    }

    public static int maxWidth(long constraints) {
        int stored = (int) ((constraints >>> 33) & ((1L << widthBits(constraints)) - 1));
        return stored == 0 ? INFINITY : stored - 1;
    }

    public static int minHeight(long constraints) {
        int wb = widthBits(constraints);
        return (int) ((constraints >>> (2 + wb)) & ((1L << (31 - wb)) - 1));
    }

    public static int maxHeight(long constraints) {
        int wb = widthBits(constraints);
        int stored = (int) ((constraints >>> (33 + wb)) & ((1L << (31 - wb)) - 1));
        return stored == 0 ? INFINITY : stored - 1;
    }

    public static int unpackWidth(long constraints) {
        return minWidth(constraints);
    }

    public static int unpackHeight(long constraints) {
        return minHeight(constraints);
    }

    public static int getWidth(long constraints) {
        return minWidth(constraints);
    }

    public static int getHeight(long constraints) {
        return minHeight(constraints);
    }

    public static int j(long constraints) {
        return minWidth(constraints);
    }

    public static int k(long constraints) {
        return minHeight(constraints);
    }

    public static int h(long constraints) {
        return maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != INFINITY;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != INFINITY;
    }

    public static boolean hasFixedWidth(long constraints) {
        return minWidth(constraints) == maxWidth(constraints);
    }

    public static boolean hasFixedHeight(long constraints) {
        return minHeight(constraints) == maxHeight(constraints);
    }

    /** Bit i of defaults keeps the current value for argument i (minWidth, maxWidth, minHeight, maxHeight). */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return create((defaults & 1) != 0 ? minWidth(constraints) : minWidth,
                (defaults & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (defaults & 4) != 0 ? minHeight(constraints) : minHeight,
                (defaults & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** The boxed form handed to code that takes constraints as an object. */
    public static Object toConstraints(long constraints) {
        return Long.valueOf(constraints);
    }

    public static String toText(long constraints) {
        int maxWidth = maxWidth(constraints);
        int maxHeight = maxHeight(constraints);
        return "Constraints(minWidth = " + minWidth(constraints) + ", maxWidth = " + (maxWidth == INFINITY ? "Infinity" : String.valueOf(maxWidth))
                + ", minHeight = " + minHeight(constraints) + ", maxHeight = " + (maxHeight == INFINITY ? "Infinity" : String.valueOf(maxHeight)) + ")";
    }
}
