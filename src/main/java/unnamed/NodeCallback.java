package unnamed;

/**
 * Callbacks of a blur node. Kind 0 applies the node's layer effects to its effect scope, kind 1
 * recomputes the node's bounds when state it read changes, kind 2 redraws the node. As a draw
 * node, any kind draws the node's overlay layer.
 */
public final class NodeCallback implements Dispatcher2, Evaluator, EffectNode {
    public final byte kind;
    public BlurModifierNode node;

    public NodeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            node.invalidateDraw();
        } else {
            node.recomputeBounds();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object evaluate(Object shape) {
        LayerShape effects = node.flagsHolder;
        if (effects != null) {
            effects.evaluate(shape);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void draw(DrawScope scope) {
        ShadowCache overlay = node.cacheState != null ? node.cacheState.overlayLayer : null;
        if (overlay != null) {
            scope.drawLayer(overlay);
        }
    }
}
