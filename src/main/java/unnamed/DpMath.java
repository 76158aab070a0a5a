package unnamed;

/**
 * Dp comparisons.
 */
public final class DpMath {
    private DpMath() {
    }

    /** Whether two dp values are the same; NaN equals NaN. */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
