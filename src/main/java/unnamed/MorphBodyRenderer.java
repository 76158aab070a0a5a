package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The battery number while the battery morphs between the capsule and its transfer shape. prepare
 * places it for the frame: from the capsule's number position and scale toward the centre of the
 * shape's rectangle, at half the rectangle's height, as morph runs from 0 to 1.
 */
public final class MorphBodyRenderer {
    public String text = "";
    public float x;
    public float y;
    public float textSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

    public final void prepare(NetworkSignalDrawable capsule, NetworkSignalDrawable ruler, TextCache painter, DeviceStatus state, int level,
            DisplayPosition position, float numberX, float numberY, float scale, float left, float top, float width, float height, float morph) {
        text = level >= 0 && position != DisplayPosition.HIDDEN ? NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, level)] : "";
        painter.configureTextPaint(ruler);
        Paint source = painter.textPaint;
        paint.setTypeface(source.getTypeface());
        paint.setFontFeatureSettings(source.getFontFeatureSettings());
        paint.setTextAlign(Paint.Align.CENTER);
        float t = UtilityHelpers.smoothStep(UtilityHelpers.clamp01(morph));
        textSize = UtilityHelpers.lerp(source.getTextSize() * scale, height * 0.5F, t);
        // It starts at the centre of the number's 120-unit box, whose origin is numberX, numberY.
        x = UtilityHelpers.lerp(numberX + 60.0F * scale, left + width / 2.0F, t);
        y = UtilityHelpers.lerp(numberY + 60.0F * scale, top + height / 2.0F, t);
    }

    /** Draws the number centred on its point, in the state's status colour when statusColors is on. */
    public final void draw(Canvas canvas, NetworkSignalDrawable capsule, DeviceStatus state, int color, boolean statusColors, float alpha) {
        if (text.isEmpty() || alpha <= 0.0F || !(textSize > 0.0F)) {
            return;
        }
        int tint = UiHelpers.pickBadgeColor(state.batteryLevel, state.charging, state.powerSaving, state.performanceMode, statusColors, color,
                capsule.iconLevel, capsule.colorGood, capsule.colorBad, capsule.colorWarning, capsule.colorIdle);
        paint.setTextSize(textSize);
        paint.setColor(tint);
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, tint, 255));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2.0F, paint);
    }
}
