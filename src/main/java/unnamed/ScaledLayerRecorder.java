package unnamed;

/** Records the owner's backdrop from origin (packed int x and y) on, reduced by scale. */
public final class ScaledLayerRecorder implements Evaluator {
    public DensityUnitConverter density;
    public long origin;
    public float scale;
    public BlurModifierNode owner;

    @Override
    public final Object evaluate(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        DrawCanvas canvas = drawScope.canvasState.context.canvas;
        canvas.save();
        try {
            canvas.translate(-(int) (origin >> 32) / scale, -(int) origin / scale);
            owner.source.drawSource(drawScope, owner.drawState, owner.getBlurredContent(), scale);
        } finally {
            canvas.restore();
        }
        return Unit.INSTANCE;
    }
}
