package unnamed;

/** Width of the preview's battery slot. */
public final class LabelLayout {
    private LabelLayout() {
    }

    public static float batteryWidth(float size, DisplayPosition position, float labelWidth) {
        return PositionCalculator.contentWidth(size, position, labelWidth);
    }
}
