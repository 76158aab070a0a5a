package unnamed;

/**
 * The backdrop a blur node samples: a layer holding the recorded content of another node, and
 * that node's coordinates.
 */
public final class BlurSource {
    public final MutableValue coordinates;
    public ShadowCache layer;

    public BlurSource(MutableValue coordinates) {
        this.coordinates = coordinates;
    }

    // Draws the backdrop into layer at 1/scale, shifted so that it lines up under content.
    public final void drawSource(DrawLayer layer, AnimatedShape shape, ValueData content, float scale) {
        ShadowCache recorded = this.layer;
        ValueData source = (ValueData) coordinates.getValue();
        if (recorded == null || source == null || content == null || !source.isAttached() || !content.isAttached()) {
            return;
        }
        long position = source.localPositionOf(content, 0L);
        DrawContext context = layer.getCanvas();
        DrawCanvas canvas = context.canvas;
        canvas.save();
        try {
            canvas.scale(1.0F / scale, 1.0F / scale);
            canvas.translate(-Float.intBitsToFloat((int) (position >> 32)), -Float.intBitsToFloat((int) position));
            recorded.draw(canvas);
        } finally {
            canvas.restore();
        }
    }
}
