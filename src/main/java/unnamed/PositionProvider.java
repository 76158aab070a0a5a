package unnamed;

/** Computes where a popup goes, from the anchor bounds, window size, direction and popup size. */
public interface PositionProvider {
    long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
