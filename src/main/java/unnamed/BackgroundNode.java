package unnamed;

/** The node of a background: fills the outline of shape u with color r, or with brush s when there is one, at alpha t. */
public final class BackgroundNode extends Frame implements NodeLifecycle {
    public long r;
    public Brush s;
    public float t;
    public NodeFactory u;
    // The size the outline was last made for.
    public long v;
    private BatteryIndicatorUtils outline;
    // The shape and layout direction the outline was last made for.
    private NodeFactory outlineShape;
    private Object outlineDirection;

    @Override
    public final void draw(DrawScope scope) {
        long size = scope.getSize();
        Object direction = scope.getLayoutDirection();
        if (outline == null || size != v || u != outlineShape
                || !java.util.Objects.equals(direction, outlineDirection)) {
            outline = u.create(size, scope.getLayoutDirection(), scope);
            v = size;
            outlineShape = u;
            outlineDirection = direction;
        }
        PaintWrapper paint = new PaintWrapper();
        if (s != null) {
            s.applyTo(size, paint, t);
        } else {
            paint.setColor(r);
            paint.setAlpha(android.graphics.Color.alpha(PaintWrapper.toArgb(r)) / 255.0F * t);
        }
        PathWrapper path = ShapeBase.pathOf(outline);
        scope.getCanvas().canvas().drawPath(path, paint);
        scope.drawContent();
    }
}
