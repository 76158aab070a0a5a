package unnamed;

/** A blur node's work as a function: kind 1 recomputes its bounds, kind 2 draws it into the given scope. */
public final class NodeFunction implements Evaluator {
    public final BlurModifierNode node;
    public final int kind;

    public NodeFunction(BlurModifierNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object value) {
        if (kind == 2) {
            node.draw((DrawScope) value);
        } else {
            node.recomputeBounds();
        }
        return Unit.INSTANCE;
    }
}
