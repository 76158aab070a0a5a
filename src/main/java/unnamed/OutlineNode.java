package unnamed;

/** Strokes its outline spec over the content; the path is rebuilt after invalidateOutline or a size change. */
public final class OutlineNode extends Frame implements NodeLifecycle {
    public OutlineSpec outline;
    private PathWrapper path;
    private long pathSize = -1L;

    public final void invalidateOutline() {
        path = null;
    }

    @Override
    public final void draw(DrawScope scope) {
        scope.drawContent();
        OutlineSpec spec = outline;
        if (spec == null) return;
        long size = scope.getSize();
        if (path == null || pathSize != size) {
            BatteryIndicatorUtils shape = spec.shape.create(size, scope.getLayoutDirection(), scope);
            path = ShapeBase.pathOf(shape);
            pathSize = size;
        }
        PaintWrapper paint = new PaintWrapper();
        paint.setStyle(1);
        paint.setStrokeWidth(spec.width * scope.getDensity());
        spec.brush.applyTo(size, paint, 1.0F);
        scope.canvasState.context.canvas.drawPath(path, paint);
    }
}
