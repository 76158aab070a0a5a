/*
 * Holds a GlassShape, a GlassShadow and a float for a StyledShape node: create builds the node,
 * and update rewrites the same three fields in place.
 */
package unnamed;

final class GlassShapeElement extends ModifierNodeElement {
    public GlassShape brush;

    public GlassShadow shape;

    public float alpha;

    @Override
    public Frame create() {
        StyledShape node = new StyledShape();
        // brush goes into node.shape, shape into node.fill and alpha into strokeWidth; update
        // keeps the same mapping.
        node.shape = brush;
        node.fill = shape;
        node.strokeWidth = alpha;
        return node;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GlassShapeElement)) return false;
        GlassShapeElement that = (GlassShapeElement) o;
        return Comparisons.equal(brush, that.brush)
                && Comparisons.equal(shape, that.shape)
                && alpha == that.alpha;
    }

    @Override
    public void update(Frame s) {
        StyledShape node = (StyledShape) s;
        node.shape = brush;
        node.fill = shape;
        node.strokeWidth = alpha;
    }

    @Override
    public int hashCode() {
        int result = brush.hashCode();
        result = 31 * result + shape.hashCode();
        result = 31 * result + Float.hashCode(alpha);
        return result;
    }

    public GlassShapeElement() {
    }
}
