package unnamed;

/**
 * Something that draws itself into a given size: draw applies the alpha and color filter, then
 * onDraw paints. getIntrinsicSize gives its natural packed size, unspecified when it has none.
 */
public abstract class ImagePainter {
    public abstract long getIntrinsicSize();

    protected abstract void onDraw(DrawScope scope);

    public final void draw(DrawScope scope, long size, float alpha, ColorFilterData colorFilter) {
        DrawContext context = scope.getCanvas();
        long saved = context.getSize();
        android.graphics.Canvas canvas = context.canvas().canvas;
        int count = canvas.save();
        try {
            canvas.clipRect(0.0F, 0.0F, DrawCanvas.x(size), DrawCanvas.y(size));
            if (alpha < 1.0F || colorFilter != null) {
                android.graphics.Paint paint = new android.graphics.Paint();
                paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
                if (colorFilter != null) paint.setColorFilter(colorFilter.colorFilter);
                canvas.saveLayer(null, paint);
            }
            context.setSize(size);
            onDraw(scope);
        } finally {
            canvas.restoreToCount(count);
            context.setSize(saved);
        }
    }
}
