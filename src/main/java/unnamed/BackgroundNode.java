package unnamed;

/** The node of a background: fills the outline of its shape with its color, or with its brush when there is one, at its alpha. */
public final class BackgroundNode extends Frame implements NodeLifecycle {
    public long color;
    public Brush brush;
    public float alpha;
    public NodeFactory shape;
    // The size the outline was last made for.
    public long outlineSize;
    private BatteryIndicatorUtils outline;
    // The shape and layout direction the outline was last made for.
    private NodeFactory outlineShape;
    private LayoutDirection outlineDirection;

    @Override
    public final void draw(DrawScope scope) {
        long size = scope.getSize();
        LayoutDirection direction = scope.getLayoutDirection();
        if (outline == null || size != outlineSize || shape != outlineShape || direction != outlineDirection) {
            outline = shape.create(size, direction, scope);
            outlineSize = size;
            outlineShape = shape;
            outlineDirection = direction;
        }
        PaintWrapper paint = new PaintWrapper();
        if (brush != null) {
            brush.applyTo(size, paint, alpha);
        } else {
            paint.setColor(color);
            paint.setAlpha(android.graphics.Color.alpha(PaintWrapper.toArgb(color)) / 255.0F * alpha);
        }
        PathWrapper path = ShapeBase.pathOf(outline);
        scope.getCanvas().canvas().drawPath(path, paint);
        scope.drawContent();
    }
}
