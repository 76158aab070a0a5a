package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Strokes the transfer ring, a LayoutMetrics2 outline in the 120-unit box, placed at (x, y) and
 * scaled: the track faintly in color, then the battery level in tint along the path. While the
 * battery restores to its real shape, the level fill withdraws.
 */
public final class TransferRingPainter {
    public final SliderPathRenderer path = new SliderPathRenderer();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final void drawRing(Canvas canvas, LayoutMetrics2 ring, AnimationStateMachine machine, int level, int color, int tint,
            float x, float y, float scale) {
        float fill = UtilityHelpers.clamp01(Math.max(0, level) / 100.0F)
                * (machine.isRestoring() ? 1.0F - UtilityHelpers.clamp01(machine.getRestoreValue()) : 1.0F);
        draw(canvas, ring, color, tint, x, y, scale, fill);
    }

    /** The ring's track alone, with no level, as the frame the ring grows from. */
    public final void drawRingFrame(Canvas canvas, LayoutMetrics2 ring, AnimationStateMachine machine, int level, int color, int tint,
            float x, float y, float scale) {
        draw(canvas, ring, level == 0 ? tint : color, tint, x, y, scale, 0.0F);
    }

    private void draw(Canvas canvas, LayoutMetrics2 ring, int color, int tint, float x, float y, float scale, float fill) {
        if (ring == null || !ring.isValid() || !(scale > 0.0F)) {
            return;
        }
        SliderPathRenderer path = this.path;
        path.setShape(ring);
        if (!path.hasLength()) {
            return;
        }
        int save = canvas.save();
        try {
            canvas.translate(x, y);
            canvas.scale(scale, scale);
            Paint paint = this.paint;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(ring.rotation);
            paint.setColor(color);
            paint.setAlpha(UiHelpers.computeAlphaBlend(1.0F, color, 0x30));
            canvas.drawPath(path.path, paint);
            if (fill > 0.0F) {
                paint.setColor(tint);
                paint.setAlpha(UiHelpers.computeAlphaBlend(1.0F, tint, 0xFF));
                // The level fills the path's tail, as on the battery ring.
                path.drawSegments(canvas, 1.0F - fill, 1.0F, paint);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }
}
