package unnamed;

/**
 * Reads row and column parent data off measurables.
 */
public final class ParentDataUtils {
    private ParentDataUtils() {
    }

    /** The child's row/column data, or null when its parent data is something else. */
    public static WeightData rowColumnData(MeasurableNode measurable) {
        Object data = measurable.getParentData();
        return data instanceof WeightData ? (WeightData) data : null;
    }
}
