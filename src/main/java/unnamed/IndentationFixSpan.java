package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Keeps an ellipsized line with letter spacing from being pushed off its alignment: the margin
 * gives back the space the ellipsis' letter spacing takes.
 */
public final class IndentationFixSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout == null || paint == null) return;
        int line = layout.getLineForOffset(start);
        if (line == layout.getLineCount() - 1 && layout.getEllipsisCount(line) > 0) {
            float shift = paint.getLetterSpacing() * paint.getTextSize();
            canvas.translate(layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? shift : -shift, 0.0F);
        }
    }
}
