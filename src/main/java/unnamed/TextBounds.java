package unnamed;

/**
 * A colored shape: its color (packed) and the curve of its corners.
 */
public final class TextBounds {
    public long color;
    public Curve curve;
}
