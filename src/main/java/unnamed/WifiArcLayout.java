package unnamed;

/**
 * Lays the Wi-Fi icon out between its place in the panel (anchor, the cell's width) and its slot
 * in the indicator row (rowX, rowY, the icon's width at scale), by progress.
 */
public final class WifiArcLayout {
    public final ArcGeometry geometry = new ArcGeometry();

    public final void layout(float rowX, float rowY, float scale, float anchorX, float anchorY, float cellWidth, float iconWidth,
            float iconHeight, float progress, boolean eased) {
        float t = UtilityHelpers.clamp01(progress);
        if (eased) {
            t = UtilityHelpers.smoothStep(t);
        }
        ArcSegment segment = geometry.segment;
        segment.x = UtilityHelpers.lerp(anchorX, rowX, t);
        segment.y = UtilityHelpers.lerp(anchorY, rowY, t);
        segment.width = UtilityHelpers.lerp(cellWidth, iconWidth * scale, t);
    }
}
