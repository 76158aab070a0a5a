package unnamed;

/** Width of the battery with its number. */
public final class PositionCalculator {
    private PositionCalculator() {
    }

    /** The battery body for size, plus room for a number of textWidth drawn outside it. */
    public static float contentWidth(float size, DisplayPosition position, float textWidth) {
        return ComposeHelpers.computeScaledHeight(size, position, textWidth);
    }
}
