package unnamed;

/** Clamping and offsetting of packed constraints. */
public final class ConstraintMath {
    public static int constrainWidth(int width, long constraints) {
        return Math.min(Math.max(width, PackedSizeUtils.minWidth(constraints)), PackedSizeUtils.maxWidth(constraints));
    }

    public static int constrainHeight(int height, long constraints) {
        return Math.min(Math.max(height, PackedSizeUtils.minHeight(constraints)), PackedSizeUtils.maxHeight(constraints));
    }

    /** Grows (or, with negative amounts, shrinks) every bound; no bound goes below 0, unbounded stays. */
    public static long offset(long constraints, int horizontal, int vertical) {
        int minWidth = Math.max(0, PackedSizeUtils.minWidth(constraints) + horizontal);
        int maxWidth = grow(PackedSizeUtils.maxWidth(constraints), horizontal);
        int minHeight = Math.max(0, PackedSizeUtils.minHeight(constraints) + vertical);
        int maxHeight = grow(PackedSizeUtils.maxHeight(constraints), vertical);
        return PackedSizeUtils.create(minWidth, Math.max(minWidth, maxWidth), minHeight, Math.max(minHeight, maxHeight));
    }

    private static int grow(int max, int amount) {
        return max == PackedSizeUtils.INFINITY ? max : Math.max(0, max + amount);
    }
}
