package unnamed;

/** The companion of the packed durations; BatteryIndicatorUtils holds their arithmetic. */
public final class DurationCompanion implements Marker {
    public static final DurationCompanion INSTANCE = new DurationCompanion();

    private DurationCompanion() {
    }
}
