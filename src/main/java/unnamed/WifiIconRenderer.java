package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the preview's Wi-Fi icon: a dot under three arcs, the arcs up to the level in full
 * colour and the rest faint. bounds is the icon's box for its size (0.6 px per size unit).
 */
public final class WifiIconRenderer {
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public final void setSize(int size) {
        float width = Math.max(1, size) * 0.6F;
        bounds.set(0.0F, 0.0F, width, width * 0.75F);
    }

    /** Draws centred on (x, y), scaled by scale, at alpha; level 0 fills no arc. */
    public final void draw(Canvas canvas, int tint, int level, float x, float y, float scale, float alpha) {
        float width = bounds.width() * scale;
        if (!(width > 0.0F) || !(alpha > 0.0F)) {
            return;
        }
        float stroke = width / 10.0F;
        float baseY = y + bounds.height() * scale / 2.0F;
        int opaque = Math.round(Math.min(1.0F, alpha) * (tint >>> 24));
        paint.setColor(tint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(opaque);
        canvas.drawCircle(x, baseY - stroke, stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int bar = 1; bar <= 3; bar++) {
            float radius = width / 2.0F * bar / 3.0F;
            arc.set(x - radius, baseY - stroke - radius, x + radius, baseY - stroke + radius);
            paint.setAlpha(level >= bar ? opaque : opaque * 3 / 10);
            canvas.drawArc(arc, 225.0F, 90.0F, false, paint);
        }
    }
}
