package unnamed;

/** Draws a recorded layer each frame (kind 1). */
public final class LayerDraw implements EffectNode {
    public final byte kind;
    public ShadowCache layer;

    public LayerDraw(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void draw(DrawScope scope) {
        scope.drawLayer(layer);
    }
}
