package unnamed;

public final class ConstraintsFactory {
    private ConstraintsFactory() {}

    // Constraints with defaults where mask bits are set: 1 min width 0, 2 max width unbounded,
    // 4 min height 0, 8 max height unbounded.
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return PackedSizeUtils.create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? PackedSizeUtils.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? PackedSizeUtils.INFINITY : maxHeight);
    }

    public static int constrainWidth(int width, long constraints) {
        return Math.max(PackedSizeUtils.minWidth(constraints), Math.min(PackedSizeUtils.maxWidth(constraints), width));
    }

    public static int constrainHeight(int height, long constraints) {
        return Math.max(PackedSizeUtils.minHeight(constraints), Math.min(PackedSizeUtils.maxHeight(constraints), height));
    }
}
