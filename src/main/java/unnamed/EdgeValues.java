package unnamed;

/**
 * Fixed padding: start, top, end and bottom in dp.
 */
public final class EdgeValues implements EdgeMeasures {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgeValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final float startEdge(LayoutDirection layoutDirection) {
        return this.start;
    }

    @Override
    public final float topEdge() {
        return this.top;
    }

    @Override
    public final float endEdge(LayoutDirection layoutDirection) {
        return this.end;
    }

    @Override
    public final float bottomEdge() {
        return this.bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EdgeValues)) {
            return false;
        }
        EdgeValues edges = (EdgeValues) other;
        return edges.start == this.start && edges.top == this.top && edges.end == this.end && edges.bottom == this.bottom;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + this.start + ".dp, top=" + this.top + ".dp, end=" + this.end + ".dp, bottom=" + this.bottom + ".dp)";
    }
}
