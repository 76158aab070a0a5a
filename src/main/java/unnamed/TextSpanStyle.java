/*
 * Mutable span style with font, brush, spacing, size and shadow fields, plus equality and hashing
 * over all fourteen of them. Its fields are public and writable, so a style used as a hash key
 * must not change afterward.
 */
package unnamed;

import java.util.List;

public final class TextSpanStyle extends SpanStyleBase {
    public String fontFamily;
    public List fontFeatures;
    public boolean underlined;
    public Brush brush;
    public float brushAlpha;
    public Brush shadowBrush;
    public float letterSpacing;
    public float wordSpacing;
    public int fontWeight;
    public int fontStyleFlags;
    public float textSize;
    public float shadowX;
    public float shadowY;
    public float shadowRadius;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class type = o.getClass();
                if (TextSpanStyle.class == type) {
                    TextSpanStyle other = (TextSpanStyle) o;
                    if (Comparisons.areEqual(this.fontFamily, other.fontFamily) && Comparisons.areEqual(this.brush, other.brush)
                            && this.brushAlpha == other.brushAlpha && Comparisons.areEqual(this.shadowBrush, other.shadowBrush)
                            && this.letterSpacing == other.letterSpacing && this.wordSpacing == other.wordSpacing
                            && this.fontWeight == other.fontWeight && this.fontStyleFlags == other.fontStyleFlags
                            && this.textSize == other.textSize && this.shadowX == other.shadowX
                            && this.shadowY == other.shadowY && this.shadowRadius == other.shadowRadius
                            && this.underlined == other.underlined && Comparisons.areEqual(this.fontFeatures, other.fontFeatures)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.fontFamily.hashCode() * 31;
        result = (this.fontFeatures.hashCode() + result) * 31;
        Brush brush = this.brush;
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        // Adding 0.0f maps -0.0f to 0.0f, matching the == comparison in equals.
        result = HashUtil.combineFloat(this.brushAlpha + 0.0f, result, 31);
        Brush shadowBrush = this.shadowBrush;
        result = (result + (shadowBrush != null ? shadowBrush.hashCode() : 0)) * 31;
        result = HashUtil.combineFloat(this.letterSpacing + 0.0f, result, 31);
        result = HashUtil.combineFloat(this.wordSpacing + 0.0f, result, 31);
        result = HashUtil.combineInt(this.fontWeight, result, 31);
        result = HashUtil.combineInt(this.fontStyleFlags, result, 31);
        result = HashUtil.combineFloat(this.textSize + 0.0f, result, 31);
        result = HashUtil.combineFloat(this.shadowX + 0.0f, result, 31);
        result = HashUtil.combineFloat(this.shadowY + 0.0f, result, 31);
        result = HashUtil.combineFloat(this.shadowRadius + 0.0f, result, 31);
        // underlined adds 1 or 0 as the last step, with no further multiply.
        return Integer.hashCode(this.underlined ? 1 : 0) + result;
    }

}
