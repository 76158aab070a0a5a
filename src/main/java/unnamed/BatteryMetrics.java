package unnamed;

/** The battery body in the icon's 120-unit box: 112 wide, centred on x 60. */
public final class BatteryMetrics {
    private BatteryMetrics() {
    }

    /** Right edge of the charged fill for a level, from the body's left edge at 4 to its right at 116. */
    public static float chargedClipRight(int level) {
        return 4.0F + 112.0F * Math.max(0, Math.min(100, level)) / 100.0F;
    }
}
