package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import java.util.List;

/**
 * A paragraph laid out within constraints (CapsuleLayoutUtils.buildTextLayout fills it): a the
 * intrinsics, b the constraints, c the layout, d the laid-out text, e the height, f whether the
 * style's line height applies, g the space above the first line, h the placeholder rectangles.
 */
public final class LaidOutParagraph {
    public IntrinsicWidthMeasurer a;
    public long b;
    public StaticTextLayout c;
    public CharSequence d;
    public float e;
    public boolean f;
    public float g;
    public List h;

    /** Lays out the paragraph's text at its width with the given options. */
    public static StaticTextLayout a(LaidOutParagraph paragraph, int alignment, int justification, TextUtils.TruncateAt ellipsize, int maxLines,
            int hyphenation, int breakStrategy, int lineBreakStyle, int wordBreak) {
        ParagraphStyle style = paragraph.a.b.paragraphStyle;
        boolean includePadding = style != null && style.platformStyle != null && style.platformStyle.includeFontPadding;
        return new StaticTextLayout(paragraph.d, paragraph.h(), paragraph.a.i, alignment, ellipsize,
                direction(style != null ? style.textDirection : 0, paragraph.a.layoutDirection), includePadding,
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
    public final float h() {
        return PackedSizeUtils.maxWidth(b);
    }

    /** Baseline of the line, below the space added above the first line. */
    public final float c(int line) {
        return g + c.f.getLineBaseline(line);
    }
}
