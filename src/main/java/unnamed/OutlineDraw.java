package unnamed;

/** Draws the content, then its outline (corner radius radius) filled through the filter's color (kind 0). */
public final class OutlineDraw implements EffectNode {
    public final byte kind;
    public BatteryIndicatorUtils outline;
    public ColorFilterData filter;
    public float radius;

    public OutlineDraw(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void draw(DrawScope scope) {
        scope.drawContent();
        FloatRect bounds = outline.getBounds();
        long r = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        PathWrapper path = new PathWrapper();
        PathWrapper.addRoundRect(path, RoundRects.of(bounds.left, bounds.top, bounds.right, bounds.bottom, r));
        PaintWrapper paint = new PaintWrapper();
        paint.setColor(filter.color);
        paint.setBlendMode(filter.blendMode);
        scope.canvasState.context.canvas.drawPath(path, paint);
    }
}
