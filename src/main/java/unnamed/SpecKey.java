package unnamed;

/**
 * Alignment by bias: -1 is the start (top) edge, 0 the centre, 1 the end (bottom) edge. The
 * horizontal bias is mirrored in a right-to-left layout.
 */
public final class SpecKey implements ContentAlignment, VerticalAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public SpecKey(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long place(long size, long space, LayoutDirection direction) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
        float centerY = ((int) space - (int) size) / 2.0F;
        float bias = direction == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        int x = Math.round(centerX * (1.0F + bias));
        int y = Math.round(centerY * (1.0F + verticalBias));
        return PlacementScope.pack(x, y);
    }

    /** The vertical part alone: the top offset of an item of size within space. */
    @Override
    public final int align(int size, int space) {
        return Math.round((space - size) / 2.0F * (1.0F + verticalBias));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SpecKey && ((SpecKey) other).horizontalBias == horizontalBias && ((SpecKey) other).verticalBias == verticalBias;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ')';
    }
}
