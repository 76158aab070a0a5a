package unnamed;

/** Sizes of the battery's parts in host pixels. */
public final class GeometryHelpers {
    private GeometryHelpers() {
    }

    /**
     * Width in px that the battery number takes beside the battery: an OUTSIDE number's width,
     * measured in 120-unit text, at numberSize px; other placements take none.
     */
    public static float labelWidth(float numberSize, DisplayPosition position, float measured) {
        return position == DisplayPosition.OUTSIDE ? Math.max(0.0F, measured) * numberSize / 120.0F : 0.0F;
    }
}
