package unnamed;

/** Shared measure policies. */
public final class MeasurePolicies {
    /** A box's policy: children stacked at the top start, or the minimum size with none. */
    public static final MeasurePolicy EMPTY_BOX = ModifierHolder.DEFAULT;

    private MeasurePolicies() {
    }
}
