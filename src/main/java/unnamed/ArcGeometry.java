package unnamed;

/**
 * The laid-out Wi-Fi icon of the preview row.
 */
public final class ArcGeometry {
    public final ArcSegment segment = new ArcSegment();
}
