package unnamed;

import android.graphics.Paint;
import android.graphics.text.LineBreakConfig;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A paragraph laid out by StaticLayout. f is the layout, g its visible line count (at most
 * maxLines), d whether font padding is included, l the font metrics of an empty text's one line.
 */
public final class StaticTextLayout {
    public final Layout layout;
    public final int visibleLineCount;
    public final boolean includePadding;
    public final Paint.FontMetricsInt emptyFontMetrics;

    /**
     * alignment: 0 normal, 1 opposite, 2 center, 3 left, 4 right. justification 1 justifies by
     * inter-word space. The break and hyphenation values are StaticLayout's and LineBreakConfig's.
     */
    public StaticTextLayout(CharSequence text, float width, TextPaint paint, int alignment, TextUtils.TruncateAt ellipsize,
            TextDirectionHeuristic direction, boolean includePadding, int maxLines, int breakStrategy,
            int lineBreakStyle, int wordBreak, int hyphenation, int justification) {
        int layoutWidth = Math.max(0, (int) Math.ceil(width));
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(alignment(alignment))
                .setTextDirection(direction)
                .setIncludePad(includePadding)
                .setMaxLines(maxLines)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenation)
                .setJustificationMode(justification)
                .setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle)
                        .setLineBreakWordStyle(wordBreak).build());
        if (ellipsize != null) {
            builder.setEllipsize(ellipsize).setEllipsizedWidth(layoutWidth);
        }
        this.layout = builder.build();
        this.visibleLineCount = Math.min(layout.getLineCount(), maxLines);
        this.includePadding = includePadding;
        this.emptyFontMetrics = text.length() == 0 ? paint.getFontMetricsInt() : null;
    }

    private static Layout.Alignment alignment(int alignment) {
        switch (alignment) {
            case 1: return Layout.Alignment.ALIGN_OPPOSITE;
            case 2: return Layout.Alignment.ALIGN_CENTER;
            case 3: return Layout.Alignment.valueOf("ALIGN_LEFT");
            case 4: return Layout.Alignment.valueOf("ALIGN_RIGHT");
            default: return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /** Height of the visible lines. */
    public final int height() {
        return visibleLineCount == 0 ? 0 : layout.getLineBottom(visibleLineCount - 1);
    }

    public final int lineBottom(int line) {
        return layout.getLineBottom(line);
    }

    /** End of the line, the ellipsis start when the line is ellipsized. */
    public final int lineEnd(int line) {
        return layout.getEllipsisCount(line) > 0 ? layout.getLineStart(line) + layout.getEllipsisStart(line) : layout.getLineEnd(line);
    }

    public final int lineForOffset(int offset) {
        return layout.getLineForOffset(offset);
    }

    /** x of the offset in the direction of its paragraph; upstream takes the end of the line before. */
    public final float horizontal(int offset, boolean upstream) {
        if (upstream && offset > 0 && offset == layout.getLineStart(layout.getLineForOffset(offset))) {
            int line = layout.getLineForOffset(offset) - 1;
            return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT ? layout.getLineLeft(line) : layout.getLineRight(line);
        }
        return layout.getPrimaryHorizontal(offset);
    }

    /** x of the offset against the direction of its paragraph. */
    public final float oppositeHorizontal(int offset, boolean upstream) {
        if (upstream && offset > 0 && offset == layout.getLineStart(layout.getLineForOffset(offset))) {
            return horizontal(offset, true);
        }
        return layout.getSecondaryHorizontal(offset);
    }
}
