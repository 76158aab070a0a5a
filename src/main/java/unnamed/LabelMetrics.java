package unnamed;

/**
 * The hook's battery-number geometry: the same functions as ColorMatrices'.
 */
public final class LabelMetrics {
    private LabelMetrics() {
    }

    /** Box size in px for a number size in px. */
    public static float textHeight(float size) {
        return ColorMatrices.scaleFactor(size);
    }

    /** The cell that the pill spans: the icon size itself (ColorMatrices.pillHeight). */
    public static float inset(float size) {
        return size;
    }

    public static float startX(float start, float width, float inset, float size, DisplayPosition position, float density) {
        return ColorMatrices.s(start, width, inset, size, position, density);
    }

    public static float widest(float first, float second) {
        return ColorMatrices.labelWidth(first, second);
    }
}
