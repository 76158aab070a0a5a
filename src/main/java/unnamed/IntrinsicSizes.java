package unnamed;

/**
 * Ruler arithmetic: a ruler made from others (its parent is a calculation, a CoroutineScope of
 * the placement scope and the default value) takes the greatest or least of their set values.
 */
public final class IntrinsicSizes {
    private IntrinsicSizes() {
    }

    /** The value of ruler in scope; defaultValue when it is not set there. */
    public static float current(PlacementScope scope, Ruler ruler, float defaultValue) {
        Object calculation = ruler.parent;
        if (calculation instanceof CoroutineScope) {
            return ((Number) ((CoroutineScope) calculation).invoke(scope, Float.valueOf(defaultValue))).floatValue();
        }
        return defaultValue;
    }

    /** The greatest (greater) or least set value of rulers, or defaultValue when none is set. */
    public static Float intrinsicSize(PlacementScope scope, boolean greater, Ruler[] rulers, float defaultValue) {
        float result = greater ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY;
        for (Ruler ruler : rulers) {
            float value = current(scope, ruler, Float.NaN);
            if (!Float.isNaN(value)) {
                result = greater ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return Float.valueOf(Float.isInfinite(result) ? defaultValue : result);
    }
}
