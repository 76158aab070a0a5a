package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The percent label's paint. Weights above the typeface's heaviest get extra boldness as a stroke
 * of strokeBoost times the text size, so widths and bounds include that stroke.
 */
public final class StrokeBoostTextPaint extends Paint {
    public float strokeBoost;

    public StrokeBoostTextPaint(int flags) {
        super(flags);
    }

    /** Sets the stroke for the current strokeBoost and text size; no boost draws plain fill. */
    public final void applyStrokeBoost() {
        float width = strokeBoost * getTextSize();
        setStyle(width > 0.0F ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        setStrokeJoin(Paint.Join.ROUND);
        setStrokeWidth(Math.max(0.0F, width));
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        applyStrokeBoost();
    }

    /** Advance width of text plus the stroke that overhangs both sides. */
    public final float measureWidth(String text) {
        return text.isEmpty() ? 0.0F : measureText(text) + getStrokeWidth();
    }

    public final float measureTextWidth(String text) {
        return measureWidth(text);
    }

    /** Ink bounds of text, grown by half the stroke on every side. */
    public final void measureBounds(String text, Rect out) {
        getTextBounds(text, 0, text.length(), out);
        int grow = (int) Math.ceil(getStrokeWidth() / 2.0F);
        out.inset(-grow, -grow);
    }
}
