/*
 * Holds nine final paragraph attributes and compares them by value. The constructor stores every
 * field and rejects a negative lineHeight unless it equals the unspecified default. merge
 * delegates to ParagraphStyleMerger. equals, hashCode and toString all cover the same nine fields.
 */
package unnamed;

public final class ParagraphStyle implements Annotation {

    public final int textAlign;

    public final int textDirection;

    public final long lineHeight;

    public final IndentSpec textIndent;

    public final PlatformStyleSpec platformStyle;

    public final LineHeightStyleSpec lineHeightStyle;

    public final int lineBreak;

    public final int hyphens;

    public final TextMotionSpec textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, IndentSpec textIndent, PlatformStyleSpec platformStyle, LineHeightStyleSpec lineHeightStyle, int lineBreak, int hyphens, TextMotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        UnitType[] unitTypes = PackedUnit.TYPES;
        // An unspecified lineHeight skips the check. Otherwise any value not at or above 0,
        // including NaN, reaches Checks.fail with the value in its message.
        if (!PackedUnit.equal(lineHeight, UnitDefaults.unspecified())) {
            if (PackedUnit.value(lineHeight) >= 0.0f) {
                return;
            }
            Checks.fail("lineHeight can't be negative (" + PackedUnit.value(lineHeight) + ")");
        }
    }

    /**
     * A null argument returns this unchanged. Otherwise this style and the other style's fields go
     * to ParagraphStyleMerger, which decides how they combine.
     */
    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        if (paragraphStyle == null) return this;
        return ParagraphStyleMerger.merge(this,
                paragraphStyle.textAlign,
                paragraphStyle.textDirection,
                paragraphStyle.lineHeight,
                paragraphStyle.textIndent,
                paragraphStyle.platformStyle,
                paragraphStyle.lineHeightStyle,
                paragraphStyle.lineBreak,
                paragraphStyle.hyphens,
                paragraphStyle.textMotion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParagraphStyle)) return false;

        ParagraphStyle paragraphStyle = (ParagraphStyle) other;
        if (this.textAlign != paragraphStyle.textAlign) {
            return false;
        }

        if (this.textDirection != paragraphStyle.textDirection) {
            return false;
        }

        if (!PackedUnit.equal(this.lineHeight, paragraphStyle.lineHeight)) return false;
        if (!Comparisons.areEqual(this.textIndent, paragraphStyle.textIndent)) return false;
        if (!Comparisons.areEqual(this.platformStyle, paragraphStyle.platformStyle)) return false;
        if (!Comparisons.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle)) return false;

        if (this.lineBreak != paragraphStyle.lineBreak) {
            return false;
        }

        if (this.hyphens != paragraphStyle.hyphens) {
            return false;
        }

        return Comparisons.areEqual(this.textMotion, paragraphStyle.textMotion);
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.textAlign) * 31;
        i = HashUtil.combineInt(this.textDirection, i, 31);
        UnitType[] unitTypes = PackedUnit.TYPES;
        i = HashUtil.combineLong(this.lineHeight, i, 31);
        i = (i + (this.textIndent != null ? this.textIndent.hashCode() : 0)) * 31;
        i = (i + (this.platformStyle != null ? this.platformStyle.hashCode() : 0)) * 31;
        i = (i + (this.lineHeightStyle != null ? this.lineHeightStyle.hashCode() : 0)) * 31;
        i = HashUtil.combineInt(this.lineBreak, i, 31);
        i = HashUtil.combineInt(this.hyphens, i, 31);

        return i + (this.textMotion != null ? this.textMotion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String alignText = TextAligns.describe(this.textAlign);
        String directionText = TextDirections.describe(this.textDirection);
        String lineHeightText = PackedUnit.format(this.lineHeight);
        String lineBreakText = LineBreaks.describe(this.lineBreak);
        String hyphensText = HyphensModes.describe(this.hyphens);
        StringBuilder sb = new StringBuilder(HashUtil.format("ParagraphStyle(textAlign=", alignText, ", textDirection=", directionText, ", lineHeight="));
        sb.append(lineHeightText);
        sb.append(", textIndent=");
        sb.append(this.textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(this.lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append(HashUtil.format(lineBreakText, ", hyphens=", hyphensText, ", textMotion="));
        sb.append(this.textMotion);
        sb.append(")");

        return sb.toString();
    }

}
