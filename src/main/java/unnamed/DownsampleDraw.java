package unnamed;

/** Draws a source layer scaled down into the layer being recorded; the source's shader does the filtering. */
public final class DownsampleDraw implements Evaluator {
    public DensityUnitConverter density;
    public float scale;
    public ShadowCache source;

    @Override
    public final Object evaluate(Object scope) {
        DrawContext context = ((DrawScope) scope).canvasState.context;
        context.canvas.save();
        try {
            context.transform.scale(scale, scale, 0L);
            source.draw(context.canvas);
        } finally {
            context.canvas.restore();
        }
        return Unit.INSTANCE;
    }
}
