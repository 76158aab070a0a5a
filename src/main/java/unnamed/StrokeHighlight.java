package unnamed;

/** A highlight along a glass rim: the band from start to end (fractions of the rim), its tilt, and its packed color. */
public final class StrokeHighlight {
    public final float start;
    public final float end;
    public final float tilt;
    public final long color;

    public StrokeHighlight(float start, float end, float tilt, long color) {
        this.start = start;
        this.end = end;
        this.tilt = tilt;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StrokeHighlight)) return false;
        StrokeHighlight o = (StrokeHighlight) other;
        return Float.compare(start, o.start) == 0 && Float.compare(end, o.end) == 0 && Float.compare(tilt, o.tilt) == 0 && color == o.color;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(tilt)) * 31 + Long.hashCode(color);
    }
}
