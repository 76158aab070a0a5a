package unnamed;

/**
 * Records the part of a half-size source layer that a blur pass covers. The source's first pixel
 * lies at (-offsetX, -offsetY) of the node, and the pass layer's at origin (packed int x and y).
 */
public final class ClippedLayerRecorder implements Evaluator {
    public DensityUnitConverter density;
    public float offsetX;
    public float offsetY;
    public long origin;
    public ShadowCache source;

    @Override
    public final Object evaluate(Object scope) {
        DrawCanvas canvas = ((DrawScope) scope).canvasState.context.canvas;
        canvas.save();
        try {
            canvas.translate(-(offsetX + (int) (origin >> 32)) / 2.0F, -(offsetY + (int) origin) / 2.0F);
            source.draw(canvas);
        } finally {
            canvas.restore();
        }
        return Unit.INSTANCE;
    }
}
