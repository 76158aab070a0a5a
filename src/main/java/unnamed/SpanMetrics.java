package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Marks a matched emoji: it is sized from its metadata, scaled to the font's height (ratio), and
 * drawn from the text it covers.
 */
public final class SpanMetrics extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public int height;
    public float ratio;
    public SpanRecord record;

    private short metadataShort(int vtableOffset) {
        EmojiMetadata metadata = record.metadata();
        int offset = metadata.offset(vtableOffset);
        return offset != 0 ? metadata.buffer.getShort(offset + metadata.position) : 0;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(fontMetrics);
        int fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        short metadataHeight = metadataShort(14);
        ratio = metadataHeight != 0 ? fontHeight / (float) metadataHeight : 1.0F;
        height = (int) (metadataHeight * ratio);
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return (int) (metadataShort(12) * ratio);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
