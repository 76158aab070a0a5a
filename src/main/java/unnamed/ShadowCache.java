package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

/**
 * A graphics layer: drawing recorded once at a size and replayed at its top-left position with its
 * transform, alpha, color filter and render effect. The effect needs a hardware canvas; on any
 * other canvas the recording is drawn without it.
 */
public final class ShadowCache {
    public final LayerProperties props = new LayerProperties();
    // Pivot packs float x and y bits; the unspecified value means the layer's center.
    public long pivot = 9205357640488583168L;
    public long size;
    public long topLeft;
    public int flags;
    public ColorFilterData filter;
    public ShaderHandle renderEffect;
    public Picture picture;
    private RenderNode node;

    // Records block at size (packed int width and height) through a draw scope of this layer.
    public final void record(DensityUnitConverter density, LayoutDirection layoutDirection, long size, Evaluator block) {
        this.size = size;
        int width = (int) (size >> 32);
        int height = (int) size;
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(Math.max(width, 1), Math.max(height, 1));
        CanvasState state = new CanvasState();
        state.set(new DrawCanvas(canvas), (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                density, layoutDirection != null ? layoutDirection : LayoutDirection.Ltr);
        state.context.layer = this;
        try {
            block.evaluate(new DrawScope(state));
        } finally {
            picture.endRecording();
        }
        this.picture = picture;
    }

    public final void draw(DrawCanvas target) {
        Picture picture = this.picture;
        if (picture == null) return;
        Canvas canvas = target.canvas;
        int count = canvas.save();
        try {
            canvas.translate((int) (topLeft >> 32), (int) topLeft);
            LayerProperties p = props;
            int width = (int) (size >> 32);
            int height = (int) size;
            float px = (pivot & 0x7fffffff7fffffffL) == 9205357640488583168L ? width / 2.0F : DrawCanvas.x(pivot);
            float py = (pivot & 0x7fffffff7fffffffL) == 9205357640488583168L ? height / 2.0F : DrawCanvas.y(pivot);
            canvas.translate(p.translationX + px, p.translationY + py);
            canvas.rotate(p.rotationZ);
            canvas.scale(p.scaleX, p.scaleY);
            canvas.translate(-px, -py);
            if (renderEffect != null && canvas.isHardwareAccelerated()) {
                RenderNode node = this.node != null ? this.node : new RenderNode("layer");
                this.node = node;
                node.setPosition(0, 0, width, height);
                node.setRenderEffect(renderEffect.effect);
                node.setAlpha(p.alpha);
                Paint layerPaint = null;
                if (filter != null) {
                    layerPaint = new Paint();
                    layerPaint.setColorFilter(filter.colorFilter);
                }
                node.setUseCompositingLayer(flags == 1 || filter != null, layerPaint);
                RecordingCanvas recording = node.beginRecording();
                recording.drawPicture(picture);
                node.endRecording();
                canvas.drawRenderNode(node);
                return;
            }
            if (p.alpha < 1.0F || filter != null || flags == 1) {
                Paint paint = new Paint();
                paint.setAlpha(Math.round(Math.max(0.0F, p.alpha) * 255.0F));
                if (filter != null) paint.setColorFilter(filter.colorFilter);
                canvas.saveLayer(0, 0, width, height, paint);
            }
            canvas.drawPicture(picture);
        } finally {
            canvas.restoreToCount(count);
        }
    }

    // Drops the recording; the layer is empty until recorded again.
    public final void release() {
        picture = null;
        if (node != null) {
            node.discardDisplayList();
            node = null;
        }
    }

    public final void setTopLeft(long topLeft) {
        this.topLeft = topLeft;
    }

    public final void setPivot(long pivot) {
        this.pivot = pivot;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setFilter(ColorFilterData filter) {
        this.filter = filter;
    }

    public final void setRenderEffect(ShaderHandle effect) {
        this.renderEffect = effect;
    }

    public final void setAlpha(float alpha) {
        props.alpha = alpha;
    }
}
