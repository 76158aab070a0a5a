package unnamed;

/**
 * An outline that TextLayoutHolder hit-tests: a circle given by centre and size, or a rounded
 * track given by origin, scale and corner radius. Each has gaps: two arcs on the circle, a top
 * and a bottom span on the track.
 */
public final class OutlineShape {
    public OutlineKind kind;
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public float firstArcOffset;
    public float firstArcSweep;
    public float secondArcOffset;
    public float secondArcSweep;
    public float originX;
    public float originY;
    public float scale;
    public float cornerRadius;
    public float topGapStart;
    public float topGapEnd;
    public float bottomGapStart;
    public float bottomGapEnd;
}
