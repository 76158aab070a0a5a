package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * R8-merged holder. As the network label's measuring helper it owns two scratch paints: primary
 * for the base of a label ("5G") and secondary for its smaller trailing part ("A"). As a font
 * request it holds the source, spec and loader that LoadTask runs under lock. Built with a value,
 * it holds a spring's parameters until they are needed.
 */
public final class LabelMeasureHelper {
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Paint.FontMetrics fontMetrics;
    public Rect textBounds;
    public RequestSource source;
    public RequestSpec spec;
    public RequestHelper helper;
    public Object lock;
    public Object value;

    public LabelMeasureHelper() {
    }

    public LabelMeasureHelper(Object value) {
        this.value = value;
    }

    /** The primary paint takes mainPaint's typeface and features at textSize, left aligned. */
    public final void prepare(Paint mainPaint, float textSize) {
        Paint paint = primaryPaint;
        paint.setTypeface(mainPaint.getTypeface());
        paint.setFontFeatureSettings(mainPaint.getFontFeatureSettings());
        paint.setTextSize(textSize);
        paint.setTextScaleX(1.0F);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Adds text's glyph bounds, drawn by paint at (x, y) from the baseline, to out; extra is the
     * added stroke as a fraction of the text size, half of which overhangs each side.
     */
    public final void unionTextBounds(RectF out, Paint paint, String text, float x, float y, float extra) {
        if (text.isEmpty()) {
            return;
        }
        Rect bounds = textBounds;
        paint.getTextBounds(text, 0, text.length(), bounds);
        float grow = Math.max(0.0F, extra * paint.getTextSize()) / 2.0F;
        float scaleX = paint.getTextScaleX();
        out.union(x + bounds.left * scaleX - grow, y + bounds.top - grow, x + bounds.right * scaleX + grow, y + bounds.bottom + grow);
    }

    /** Advance width of text as drawLabelAligned lays it out at textSize. */
    public final float measureTextWidth(String text, float textSize, Paint mainPaint, boolean compact) {
        if (text == null || text.isEmpty() || !(textSize > 0.0F)) {
            return 0.0F;
        }
        String base = ComposeHelpers.normalizeNetworkType(text);
        String rest = CommonUtils.remainder(text, base);
        String head = CommonUtils.headPart(base, rest, compact);
        String tail = CommonUtils.tailPart(base, rest, compact);
        float narrow = compact && "5G".equals(base) && "A".equals(rest) ? 0.8F : 1.0F;
        prepare(mainPaint, textSize);
        Paint primary = primaryPaint;
        float width = primary.measureText(head);
        if (!tail.isEmpty()) {
            primary.setTextScaleX(narrow);
            width += primary.measureText(tail);
            primary.setTextScaleX(1.0F);
        }
        if (!rest.isEmpty()) {
            Paint secondary = secondaryPaint;
            secondary.setTypeface(mainPaint.getTypeface());
            secondary.setFontFeatureSettings(mainPaint.getFontFeatureSettings());
            secondary.setTextSize(0.75F * textSize);
            secondary.setTextScaleX(narrow);
            width += secondary.measureText(rest);
            secondary.setTextScaleX(1.0F);
        }
        return width;
    }
}
