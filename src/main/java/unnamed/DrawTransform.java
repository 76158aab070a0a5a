package unnamed;

/** Transforms applied to the canvas of a draw context. */
public final class DrawTransform {
    public final DrawContext context;

    public DrawTransform(DrawContext context) {
        this.context = context;
    }

    public final void translate(float dx, float dy) {
        context.canvas.translate(dx, dy);
    }

    // Scales about pivot, which packs x float bits high and y float bits low.
    public final void scale(float sx, float sy, long pivot) {
        float px = DrawCanvas.x(pivot);
        float py = DrawCanvas.y(pivot);
        DrawCanvas canvas = context.canvas;
        canvas.translate(px, py);
        canvas.scale(sx, sy);
        canvas.translate(-px, -py);
    }
}
