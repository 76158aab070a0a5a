package unnamed;

/** A path of a vector drawn with a fill brush and a stroke brush, either of them absent. */
public final class BrushedNode extends DelegatingHandler {
    public Path2 path = new Path2();
    public Brush fill;
    public Brush stroke;
    public float strokeWidth;

    @Override
    public final void handle(DrawScope scope) {
        DrawCanvas canvas = scope.getCanvas().canvas();
        long size = scope.getSize();
        if (fill != null) {
            Paint2 paint = new Paint2();
            fill.applyTo(size, paint, 1.0F);
            canvas.drawPath(path, paint);
        }
        if (stroke != null && strokeWidth > 0.0F) {
            Paint2 paint = new Paint2();
            paint.setStyle(1);
            paint.setStrokeWidth(strokeWidth);
            stroke.applyTo(size, paint, 1.0F);
            canvas.drawPath(path, paint);
        }
    }
}
