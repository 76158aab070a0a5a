package unnamed;

import android.graphics.RectF;

/** Checks and sizes for the battery's mapped rectangles. */
public final class GeometryHelpers {
    private GeometryHelpers() {
    }

    public static boolean isValidRect(RectF rect) {
        return Float.isFinite(rect.left) && Float.isFinite(rect.top) && Float.isFinite(rect.right) && Float.isFinite(rect.bottom)
                && rect.right > rect.left && rect.bottom > rect.top;
    }

    /**
     * Width in px that the battery number takes beside the battery: an OUTSIDE number's width,
     * measured in 120-unit text, at numberSize px; other placements take none.
     */
    public static float labelWidth(float numberSize, DisplayPosition position, float measured) {
        return position == DisplayPosition.OUTSIDE ? Math.max(0.0F, measured) * numberSize / 120.0F : 0.0F;
    }
}
