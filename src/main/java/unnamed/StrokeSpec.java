package unnamed;

/**
 * A stroked outline: points as x, y pairs, each starting a new contour where moveTo is set, drawn
 * with strokeWidth at opacity; a closed outline is also clipped to its clip rectangle.
 */
public final class StrokeSpec {
    public final float[] points;
    public final boolean[] moveTo;
    public final boolean closed;
    public final float strokeWidth;
    public float opacity = 1.0F;
    public boolean enabled = true;
    public boolean highlighted;
    public float clipX;
    public float clipY;
    public float clipWidth;
    public float clipHeight;

    public StrokeSpec(float[] points, boolean[] moveTo, boolean closed, float strokeWidth) {
        this.points = points;
        this.moveTo = moveTo;
        this.closed = closed;
        this.strokeWidth = strokeWidth;
    }
}
