package unnamed;

public final class DrawingElement extends Frame implements DrawNode {
    public PopupStroke shape;
    public float radius;
    public GlassShape brush;
    @Override
    public final void draw(CanvasScope scope) {
        scope.drawContent();
        NetworkMonitor.drawOutline(scope, brush, shape, radius);
    }
}
