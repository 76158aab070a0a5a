package unnamed;

/**
 * Callbacks of a node. For a blur node: kind 0 applies its layer effects to its effect scope,
 * kind 1 recomputes its bounds when state it read changes, kind 2 redraws it, and as a draw node
 * any kind draws its overlay layer. For any other node the callback supplies the node.
 */
public final class NodeCallback implements NoArgFunction, Evaluator, EffectNode {
    public final byte kind;
    public Frame node;

    public NodeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!(node instanceof BlurModifierNode)) {
            return node;
        }
        BlurModifierNode blur = (BlurModifierNode) node;
        if (kind == 2) {
            blur.invalidateDraw();
        } else {
            blur.recomputeBounds();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object evaluate(Object shape) {
        LayerShape effects = ((BlurModifierNode) node).flagsHolder;
        if (effects != null) {
            effects.evaluate(shape);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void draw(DrawScope scope) {
        BlurCache cache = ((BlurModifierNode) node).cacheState;
        if (cache != null && cache.overlayLayer != null) {
            scope.drawLayer(cache.overlayLayer);
        }
    }
}
