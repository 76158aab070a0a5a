package unnamed;

/** An outline drawn around content: a shape and the brush that strokes it, width in dp. */
public final class OutlineSpec {
    public final ShapeSpec shape;
    public final Brush brush;
    public final float width;

    public OutlineSpec(ShapeSpec shape, Brush brush, float width) {
        this.shape = shape;
        this.brush = brush;
        this.width = width;
    }
}
