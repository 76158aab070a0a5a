package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the battery level in the middle of the morphing shape, fading in with the morph.
 */
public final class MorphLabelRenderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

    public final void draw(Canvas canvas, ContourBuilder morph, int level, int tint, int color, float alpha) {
        if (!morph.isValid || level < 0) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(morph.height * 0.55F);
        paint.setColor(color != 0 ? color : tint);
        paint.setAlpha(Math.round(UtilityHelpers.clamp01(morph.morphStart * alpha) * 255.0F));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = morph.top + morph.height / 2.0F - (metrics.ascent + metrics.descent) / 2.0F;
        canvas.drawText(NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, level)], morph.left + morph.width / 2.0F, baseline, paint);
    }
}
