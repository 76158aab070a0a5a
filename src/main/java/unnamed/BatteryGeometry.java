package unnamed;

/**
 * The preview's battery-number geometry: the same functions as ColorMatrices' (the pill in its
 * 120-unit box and the dp gaps around the number).
 */
public final class BatteryGeometry {
    private BatteryGeometry() {
    }

    /** Box size in px for a cell of size px. */
    public static float heightFor(float size) {
        return ColorMatrices.scaleFactor(size);
    }

    public static float labelOffset(float start, float width, float inset, float size, DisplayPosition position, float density) {
        return ColorMatrices.s(start, width, inset, size, position, density);
    }

    public static float widest(float first, float second) {
        return ColorMatrices.labelWidth(first, second);
    }

    public static float baseWidth(DisplayPosition position) {
        return ColorMatrices.baseOffset(position);
    }

    public static float leftPadding(float density) {
        return ColorMatrices.edgeInset(density);
    }

    public static float labelGap(DisplayPosition position, float density) {
        return ColorMatrices.positionInset(position, density);
    }

    public static float outsideGap(float density) {
        return ColorMatrices.leadingInset(density);
    }

    public static float outsidePadding(float density) {
        return ColorMatrices.trailingInset(density);
    }

    /** A ring stroke of strokeWidth units at scale px per unit, in units of a box of chargeScale. */
    public static float strokeSize(float strokeWidth, float scale, float chargeScale) {
        return chargeScale > 0.0F ? strokeWidth * scale / chargeScale : 0.0F;
    }
}
