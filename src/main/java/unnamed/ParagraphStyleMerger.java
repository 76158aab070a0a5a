package unnamed;

/**
 * Merges paragraph styles: every specified value of the other style replaces the base's. Ints are
 * unspecified at 0, the line height when its unit type is unspecified, objects when null.
 */
public final class ParagraphStyleMerger {
    private ParagraphStyleMerger() {
    }

    public static ParagraphStyle merge(ParagraphStyle base, int textAlign, int textDirection, long lineHeight,
            IndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightStyleSpec lineHeightStyle,
            int lineBreak, int hyphens, TextMotionSpec textMotion) {
        int align = textAlign != 0 ? textAlign : base.textAlign;
        int direction = textDirection != 0 ? textDirection : base.textDirection;
        long height = PackedUnit.isUnspecified(lineHeight) ? base.lineHeight : lineHeight;
        IndentSpec indent = textIndent != null ? textIndent : base.textIndent;
        PlatformStyleSpec platform = platformStyle != null ? platformStyle : base.platformStyle;
        LineHeightStyleSpec heightStyle = lineHeightStyle != null ? lineHeightStyle : base.lineHeightStyle;
        int breaks = lineBreak != 0 ? lineBreak : base.lineBreak;
        int hyphen = hyphens != 0 ? hyphens : base.hyphens;
        TextMotionSpec motion = textMotion != null ? textMotion : base.textMotion;
        if (align == base.textAlign && direction == base.textDirection && height == base.lineHeight
                && indent == base.textIndent && platform == base.platformStyle && heightStyle == base.lineHeightStyle
                && breaks == base.lineBreak && hyphen == base.hyphens && motion == base.textMotion) {
            return base;
        }
        return new ParagraphStyle(align, direction, height, indent, platform, heightStyle, breaks, hyphen, motion);
    }
}
