package unnamed;

/**
 * Static helpers merged into one holder: label widths and size normalising, and the read of a
 * composition local from a map.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    /** The wider of two text widths. */
    public static float combineWidths(float first, float second) {
        return Math.max(first, second);
    }

    /** A size that is finite and positive, else 0. */
    public static float normalize(float value) {
        return LayoutUtils.normalizeValue(value);
    }

    /** The local's value in map, or its default. */
    public static Object readLocal(CompositionLocalMap map, CompositionLocalKey key) {
        return map.get((LocalKey) key);
    }
}
