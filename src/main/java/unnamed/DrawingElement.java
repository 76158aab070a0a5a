package unnamed;

public final class DrawingElement extends Frame implements EffectNode {
    public PopupStroke shape;
    public float radius;
    public GlassShape brush;
    @Override
    public final void draw(DrawScope scope) {
        scope.drawContent();
        NetworkMonitor.drawOutline(scope, brush, shape, radius);
    }
}
