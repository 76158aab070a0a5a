package unnamed;

/** Builds packed constraints from their four bounds. */
public final class ConstraintUtil {
    public static long packed(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return PackedSizeUtils.create(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long fixed(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return PackedSizeUtils.create(minWidth, maxWidth, minHeight, maxHeight);
    }
}
