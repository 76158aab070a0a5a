package unnamed;

/**
 * Records a blur node's backdrop into its first layer. Kind 0 draws at full size, kind 1 directly
 * at the target scale, kind 2 at half size ahead of the downsample steps.
 */
public final class BlurPass implements Evaluator {
    public final byte kind;
    public DensityUnitConverter density;
    public BlurModifierNode node;
    public BlurCache state;

    public BlurPass(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object scope) {
        node.drawLayerContent((DrawScope) scope, state);
        return Unit.INSTANCE;
    }
}
