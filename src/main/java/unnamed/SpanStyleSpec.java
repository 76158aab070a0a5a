package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A span style. The foreground is a color or brush; font size and letter spacing are packed text
 * units; font style 1 is italic; the baseline shift is a fraction of the ascent; the geometric
 * transform is {scaleX, skewX}; decoration 1 underlines, 2 strikes through. Null and unspecified
 * values take the paint's defaults; the foreground is never null (a color of 16, unspecified,
 * keeps the default color).
 */
public final class SpanStyleSpec implements Annotation {
    public final ForegroundStyle foreground;
    public final long fontSize;
    public final WeightSpec fontWeight;
    public final BoxedFontStyle fontStyle;
    public final BoxedFontSynthesis fontSynthesis;
    public final FamilySpec fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final Float baselineShift;
    public final float[] geometricTransform;
    public final TextLocaleList localeList;
    public final long background;
    public final Integer textDecoration;
    public final ShadowStyle shadow;

    public SpanStyleSpec(ForegroundStyle foreground, long fontSize, WeightSpec fontWeight, BoxedFontStyle fontStyle,
            BoxedFontSynthesis fontSynthesis, FamilySpec fontFamily, String fontFeatureSettings, long letterSpacing,
            Float baselineShift, float[] geometricTransform, TextLocaleList localeList, long background, Integer textDecoration,
            ShadowStyle shadow) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.geometricTransform = geometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpanStyleSpec)) return false;
        SpanStyleSpec s = (SpanStyleSpec) other;
        return Objects.equals(foreground, s.foreground) && fontSize == s.fontSize && Objects.equals(fontWeight, s.fontWeight)
                && Objects.equals(fontStyle, s.fontStyle) && Objects.equals(fontSynthesis, s.fontSynthesis)
                && Objects.equals(fontFamily, s.fontFamily) && Objects.equals(fontFeatureSettings, s.fontFeatureSettings)
                && letterSpacing == s.letterSpacing && Objects.equals(baselineShift, s.baselineShift)
                && Arrays.equals(geometricTransform, s.geometricTransform) && Objects.equals(localeList, s.localeList)
                && background == s.background && Objects.equals(textDecoration, s.textDecoration) && shadow == s.shadow;
    }

    @Override
    public int hashCode() {
        return Objects.hash(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, Arrays.hashCode(geometricTransform), localeList, background, textDecoration, shadow);
    }
}
