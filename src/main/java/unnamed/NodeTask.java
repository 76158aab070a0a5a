package unnamed;

/** Tasks of a blur node: kind 0 redraws it when its window changes, kind 1 recomputes its bounds. */
public final class NodeTask implements NoArgFunction {
    public final byte kind;
    public BlurModifierNode node;

    public NodeTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            node.invalidateDraw();
        } else {
            node.recomputeBounds();
        }
        return Unit.INSTANCE;
    }
}
