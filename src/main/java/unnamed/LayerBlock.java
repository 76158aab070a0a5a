package unnamed;

/** Blocks of the glass navigation indicator: kind 1 scales its layer by the animated value, kind 2 fills it with the animated color. */
public final class LayerBlock implements Block {
    public final byte kind;
    public Object value;

    public LayerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        Object current = ((AnimatedValue) value).getValue();
        if (kind == 1) {
            float scale = ((Number) current).floatValue();
            LayerScope layer = (LayerScope) scope;
            layer.setScaleX(scale);
            layer.setScaleY(scale);
        } else {
            DrawScope.drawRect((DrawScope) scope, ((Number) current).longValue(), 0L, 0L, 0.0F, 126);
        }
        return Unit.INSTANCE;
    }
}
