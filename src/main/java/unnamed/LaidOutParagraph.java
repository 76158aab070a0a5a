package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import java.util.List;

/**
 * A paragraph laid out within constraints (CapsuleLayoutUtils.buildTextLayout fills it):
 * styleLineHeight tells whether the style's line height applies, topPadding is the space above the
 * first line, placeholders are the placeholder rectangles.
 */
public final class LaidOutParagraph {
    public IntrinsicWidthMeasurer intrinsics;
    public long constraints;
    public StaticTextLayout layout;
    public CharSequence text;
    public float height;
    public boolean styleLineHeight;
    public float topPadding;
    public List placeholders;

    /** Lays out the paragraph's text at its width with the given options. */
    public static StaticTextLayout layOut(LaidOutParagraph paragraph, int alignment, int justification, TextUtils.TruncateAt ellipsize, int maxLines,
            int hyphenation, int breakStrategy, int lineBreakStyle, int wordBreak) {
        ParagraphStyle style = paragraph.intrinsics.b.paragraphStyle;
        boolean includePadding = style != null && style.platformStyle != null && style.platformStyle.includeFontPadding;
        return new StaticTextLayout(paragraph.text, paragraph.width(), paragraph.intrinsics.i, alignment, ellipsize,
                direction(style != null ? style.textDirection : 0, paragraph.intrinsics.layoutDirection), includePadding,
                maxLines, breakStrategy, lineBreakStyle, wordBreak, hyphenation, justification);
    }

    /** The heuristic for a text direction: 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl. */
    static TextDirectionHeuristic direction(int textDirection, LayoutDirection layoutDirection) {
        switch (textDirection) {
            case 1: return TextDirectionHeuristics.LTR;
            case 2: return TextDirectionHeuristics.RTL;
            case 3: return layoutDirection == LayoutDirection.Rtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL
                        : TextDirectionHeuristics.FIRSTSTRONG_LTR;
            case 5: return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4: return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            default:
                return layoutDirection == LayoutDirection.Rtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL
                        : TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }

    /** The width: the constraints' maximum width. */
    public final float width() {
        return PackedSizeUtils.maxWidth(constraints);
    }

    /** Baseline of the line, below the space added above the first line. */
    public final float baseline(int line) {
        return topPadding + layout.layout.getLineBaseline(line);
    }
}
