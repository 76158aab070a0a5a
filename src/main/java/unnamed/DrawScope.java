package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws one node: its canvas state, a content callback that draws what lies beneath the node
 * (the rest of its draw chain and its children), and shape and layer helpers.
 */
public final class DrawScope implements DensityUnitConverter, DrawLayer {
    public final CanvasState canvasState;
    public Runnable content;

    public DrawScope(CanvasState canvasState) {
        this.canvasState = canvasState;
    }

    @Override
    public final float getDensity() {
        return canvasState.getDensity();
    }

    @Override
    public final float getFontScale() {
        return canvasState.getFontScale();
    }

    public final LayoutDirection getLayoutDirection() {
        return canvasState.layoutDirection;
    }

    public final long getSize() {
        return canvasState.getSize();
    }

    @Override
    public final DrawContext getCanvas() {
        return canvasState.context;
    }

    public final void drawContent() {
        if (content != null) {
            content.run();
        }
    }

    // Records block into layer at size (packed int width and height), with this scope's density and direction.
    public final void drawWithLayer(ShadowCache layer, long size, Evaluator block) {
        layer.record(canvasState.density, canvasState.layoutDirection, size, block);
    }

    public final void drawLayer(ShadowCache layer) {
        layer.draw(canvasState.context.canvas);
    }

    // Fills a rectangle with a brush. Bits of mask mark defaults: 2 topLeft (origin), 4 size (the
    // rest of the scope), 8 alpha (1), 16 style (fill), 64 blend mode (source over).
    public static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, Object style, int blendMode, int mask) {
        PaintWrapper paint = scope.paint((mask & 8) != 0 ? 1.0F : alpha, (mask & 64) != 0 ? 3 : blendMode);
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long extent = (mask & 4) != 0 ? scope.remaining(origin) : size;
        brush.applyTo(extent, paint, (mask & 8) != 0 ? 1.0F : alpha);
        scope.fill(origin, extent, paint);
    }

    // Fills a rectangle with a packed color; mask bits as for the brush form.
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, float alpha, int mask) {
        PaintWrapper paint = scope.paint(1.0F, 3);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(PaintWrapper.toArgb(color)) / 255.0F * ((mask & 8) != 0 ? 1.0F : alpha));
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        scope.fill(origin, (mask & 4) != 0 ? scope.remaining(origin) : size, paint);
    }

    private PaintWrapper paint(float alpha, int blendMode) {
        PaintWrapper paint = new PaintWrapper();
        paint.paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(alpha);
        paint.setBlendMode(blendMode);
        return paint;
    }

    private long remaining(long origin) {
        long size = getSize();
        float w = DrawCanvas.x(size) - DrawCanvas.x(origin);
        float h = DrawCanvas.y(size) - DrawCanvas.y(origin);
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL;
    }

    private void fill(long origin, long size, PaintWrapper paint) {
        float left = DrawCanvas.x(origin);
        float top = DrawCanvas.y(origin);
        canvasState.context.canvas.drawRect(left, top, left + DrawCanvas.x(size), top + DrawCanvas.y(size), paint);
    }
}
