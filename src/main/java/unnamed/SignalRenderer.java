package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the cellular slot of the preview's indicator row: per SIM row, its network label, then
 * four dots, those up to the level in full colour and the rest faint. The rows fade in with the
 * battery transfer; the label and target areas (exclusions) and a running morph's box are left
 * free. layout sets the frame's geometry, draw paints it.
 */
public final class SignalRenderer {
    public final RectF clipBounds = new RectF();
    public ContourBuilder morph;
    public final RectF morphBounds = new RectF();
    public final SignalRow[] rows = {new SignalRow(), new SignalRow()};
    public float scale = 1.0F;
    public final RectF excludedLabel = new RectF();
    public final RectF excludedTarget = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float start;
    public float end;
    public float centerY;
    public float alpha;
    public float dotRadius;
    public int tint;
    public boolean rtl;

    public final void setExclusions(RectF label, RectF target) {
        excludedLabel.set(label);
        excludedTarget.set(target);
    }

    /**
     * The slot runs from start to end at offsetY; the rows show at the transfer's progress, with
     * dots of strokeWidth, mirrored for right-to-left. The panel's own fade and placement are the
     * panel's.
     */
    public final void layout(float start, float end, float offsetY, float progress, float fade, float originX, float originY,
            float scaleX, float scaleY, float density, float duoProgress, float strokeWidth, int tint, int cellularStyle,
            boolean rtl, boolean mirrored, Style style, DisplayPosition labelPosition) {
        this.start = start;
        this.end = end;
        this.centerY = offsetY;
        this.alpha = UtilityHelpers.clamp01(progress);
        this.dotRadius = Math.max(density, strokeWidth / 2.0F);
        this.tint = tint;
        this.rtl = rtl != mirrored;
    }

    public final void draw(Canvas canvas, NetworkSignalDrawable labelPanel, NetworkSignalDrawable bodyPanel, LabelFormatter formatter,
            SignalLayoutCache cache, DeviceStatus state, String firstLabel, String secondLabel) {
        boolean dual = state.isDualSimReady();
        SignalRow first = rows[0];
        first.visible = state.hasSim && !state.airplaneMode;
        first.level = Math.max(0, state.otherSimLevel);
        first.label = formatter.format(firstLabel);
        SignalRow second = rows[1];
        second.visible = first.visible && dual;
        second.level = Math.max(0, state.boundSimLevel);
        second.label = formatter.format(secondLabel);
        if (!(alpha > 0.0F) || !(end > start) || !first.visible) {
            return;
        }
        int saveCount = canvas.save();
        if (!clipBounds.isEmpty()) {
            canvas.clipRect(clipBounds);
        }
        if (!excludedLabel.isEmpty()) {
            canvas.clipOutRect(excludedLabel);
        }
        if (!excludedTarget.isEmpty()) {
            canvas.clipOutRect(excludedTarget);
        }
        if (morph != null && morph.isValid && !morphBounds.isEmpty()) {
            canvas.clipOutRect(morphBounds);
        }
        float rowGap = dotRadius * 3.0F;
        drawRow(canvas, first, cache, dual ? centerY - rowGap / 2.0F : centerY);
        if (second.visible) {
            drawRow(canvas, second, cache, centerY + rowGap / 2.0F);
        }
        canvas.restoreToCount(saveCount);
    }

    private void drawRow(Canvas canvas, SignalRow row, SignalLayoutCache cache, float y) {
        int opaque = Math.round(alpha * (tint >>> 24));
        paint.setColor(tint);
        float left = start;
        if (row.label != null) {
            paint.setTextSize(dotRadius * 5.0F);
            paint.setAlpha(opaque);
            float width = cache.width(paint, row.label);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(row.label, rtl ? end - width : start, y - (metrics.ascent + metrics.descent) / 2.0F, paint);
            left = rtl ? start : start + width + dotRadius;
        }
        float right = rtl && row.label != null ? end - cache.width(paint, row.label) - dotRadius : end;
        float step = (right - left) / 4.0F;
        for (int dot = 0; dot < 4; dot++) {
            paint.setAlpha(dot < row.level ? opaque : opaque * 3 / 10);
            canvas.drawCircle(left + step * (dot + 0.5F), y, Math.min(dotRadius, Math.max(0.0F, step / 2.0F)), paint);
        }
    }
}
