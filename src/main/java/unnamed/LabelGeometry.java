package unnamed;

/** Where a signal label and its dots are laid out: centre, cursor, dot rows and their limits. */
public final class LabelGeometry {
    public float width;
    public float height;
    public float scale = 1.0F;
    public float centerX;
    public float centerY;
    public float cursorX;
    public float iconX = Float.NaN;
    public float dotRadius;
    public float strokeHalf;
    public float handleOuter;
    public float handleInner;
    public float primaryX;
    public float secondaryX;
    public float primaryLimit;
    public float secondaryLimit;
    public float primaryOffset;
    public float secondaryOffset;
    public float primaryOffsetX;
    public float primaryOffsetY;
    public float secondaryOffsetX;
    public float secondaryOffsetY;
}
