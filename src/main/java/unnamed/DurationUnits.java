package unnamed;

/** Units of the packed durations. */
public final class DurationUnits {
    /** Nanoseconds per millisecond: the step between the two packed forms. */
    public static final int PRECISION = 1_000_000;

    private DurationUnits() {
    }
}
