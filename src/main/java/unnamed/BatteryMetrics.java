package unnamed;

/** The battery pill in its 198.44 by 94.2 design space. */
public final class BatteryMetrics {
    private BatteryMetrics() {
    }

    /** Right edge of the charged fill's clip for a level; the same as EmptyState.percentToWidth. */
    public static float chargedClipRight(int level) {
        return EmptyState.percentToWidth(level);
    }
}
