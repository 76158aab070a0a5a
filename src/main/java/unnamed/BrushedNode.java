package unnamed;

/** A path of a vector drawn with a fill brush and a stroke brush, either of them absent. */
public final class BrushedNode extends DelegatingHandler {
    public PathWrapper path = new PathWrapper();
    public Brush fill;
    public Brush stroke;
    public float strokeWidth;

    @Override
    public final void handle(DrawScope scope) {
        DrawCanvas canvas = scope.getCanvas().canvas();
        long size = scope.getSize();
        if (fill != null) {
            PaintWrapper paint = new PaintWrapper();
            fill.applyTo(size, paint, 1.0F);
            canvas.drawPath(path, paint);
        }
        if (stroke != null && strokeWidth > 0.0F) {
            PaintWrapper paint = new PaintWrapper();
            paint.setStyle(1);
            paint.setStrokeWidth(strokeWidth);
            stroke.applyTo(size, paint, 1.0F);
            canvas.drawPath(path, paint);
        }
    }
}
