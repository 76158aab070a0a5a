package unnamed;

/**
 * Static helpers merged into one holder: the grouped signal-dot positions, a floor, and the
 * composition's state helpers.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** x of grouped dot slot index (0..3) at scale. */
    public static float roundToDecimals(float scale, int index) {
        return DotMetrics.computeSpacing(scale, index);
    }

    /** The ring-row position of dot index at scale, the value that the gather motion pulls in. */
    public static float scaleForLevel(float scale, int index) {
        return DotMetrics.computeSpacing(scale, index);
    }

    public static float atLeast(float value, float minimum) {
        return Math.max(value, minimum);
    }

    public static MutableValue mutableStateOf(Object value) {
        return LayoutUtils.mutableStateOf(value);
    }

    public static StateHolder rememberUpdatedState(Object value, Composer composer) {
        return LayoutUtils.rememberMutableState(value, composer);
    }

    /** A box around content: children stacked at the top start, sized and drawn by modifier. */
    public static void contentBox(Combinable modifier, BudgetKey content, Composer composer, int changed) {
        BoxHelpers.emit(modifier, MeasurePolicies.EMPTY_BOX, content, BoxScopes.INSTANCE, composer, changed >> 3 & 0xe);
    }
}
