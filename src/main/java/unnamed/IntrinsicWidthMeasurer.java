package unnamed;

import android.graphics.Typeface;
import android.os.LocaleList;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.text.BreakIterator;
import java.util.List;

/**
 * One paragraph ready for layout: the paint set up from the text style (i), the text with its span
 * styles and placeholders turned into Android spans (j), and its intrinsic widths.
 */
public final class IntrinsicWidthMeasurer implements TextIntrinsics {
    /** Font size when the style gives none, in sp. */
    public static final float DEFAULT_FONT_SIZE = 14.0F;

    public final String a;
    public final TextStyleSpec b;
    public final FontResolver e;
    public final DensityUnitConverter g;
    public final ParagraphTextPaint i;
    public final CharSequence j;
    public final LayoutDirection layoutDirection;
    public final boolean softWrap;
    private TypefaceHolder resolved;
    private float minWidth = Float.NaN;
    private float maxWidth = Float.NaN;

    public IntrinsicWidthMeasurer(String text, TextStyleSpec style, List spanStyles, DensityUnitConverter density,
            FontResolver resolver, List placeholders, boolean softWrap, LayoutDirection layoutDirection) {
        this.a = text;
        this.b = style;
        this.e = resolver;
        this.g = density;
        this.softWrap = softWrap;
        this.layoutDirection = layoutDirection;
        this.i = new ParagraphTextPaint(density.getDensity());
        SpanStyleSpec span = style.spanStyle;
        i.setTextSize(span != null ? textSize(span.fontSize, DEFAULT_FONT_SIZE * density.getFontScale() * density.getDensity())
                : DEFAULT_FONT_SIZE * density.getFontScale() * density.getDensity());
        if (span != null) applyToPaint(span);
        SpannableString spannable = new SpannableString(text);
        if (span != null && span.background != 16L && span.background != 0L) {
            spannable.setSpan(new BackgroundColorSpan(PaintWrapper.toArgb(span.background)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (spanStyles != null) {
            for (int index = 0; index < spanStyles.size(); index++) {
                Range range = (Range) spanStyles.get(index);
                if (range.item instanceof SpanStyleSpec && range.start < range.end) {
                    applyToText(spannable, (SpanStyleSpec) range.item, range.start, range.end);
                }
            }
        }
        if (placeholders != null) {
            for (int index = 0; index < placeholders.size(); index++) {
                Range range = (Range) placeholders.get(index);
                spannable.setSpan(range.item, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        this.j = spannable;
    }

    /** The px size of a packed sp or em unit; em is relative to the paint's size, others give fallback. */
    private float textSize(long unit, float fallback) {
        float px = PackedUnit.toPx(unit, i.getTextSize(), g);
        return Float.isNaN(px) ? fallback : px;
    }

    private Typeface typeface(SpanStyleSpec span) {
        FontSpec request = new FontSpec(span.fontFamily, span.fontWeight != null ? span.fontWeight : WeightSpec.NORMAL, span.fontStyle != null ? span.fontStyle.a : 0);
        if (e != null) {
            TypefaceHolder holder = e.resolve(request);
            if (holder != null) {
                resolved = holder;
                return holder.typeface;
            }
        }
        Typeface family = request.family != null && request.family.name != null
                ? Typeface.create(request.family.name, Typeface.NORMAL) : Typeface.DEFAULT;
        return Typeface.create(family, request.weight.weight, request.style == 1);
    }

    private void applyToPaint(SpanStyleSpec span) {
        if (span.fontWeight != null || span.fontStyle != null || span.fontFamily != null) i.setTypeface(typeface(span));
        if (PackedUnit.type(span.letterSpacing) == UnitType.EM) {
            i.setLetterSpacing(PackedUnit.value(span.letterSpacing));
        } else if (PackedUnit.type(span.letterSpacing) == UnitType.SP && i.getTextSize() > 0.0F) {
            i.setLetterSpacing(textSize(span.letterSpacing, 0.0F) / i.getTextSize());
        }
        if (span.fontFeatureSettings != null) i.setFontFeatureSettings(span.fontFeatureSettings);
        if (span.geometricTransform != null) {
            i.setTextScaleX(span.geometricTransform[0]);
            i.setTextSkewX(span.geometricTransform[1]);
        }
        if (span.localeList != null && !span.localeList.locales.isEmpty()) i.setTextLocale(((TextLocale) span.localeList.locales.get(0)).a);
        if (span.foreground.getBrush() == null && span.foreground.getColor() != 16L) {
            i.setColor(PaintWrapper.toArgb(span.foreground.getColor()));
        }
        if (span.textDecoration != null) {
            i.setUnderlineText((span.textDecoration & 1) != 0);
            i.setStrikeThruText((span.textDecoration & 2) != 0);
        }
        if (span.shadow != null) span.shadow.updateDrawState(i);
    }

    private void applyToText(SpannableString text, SpanStyleSpec span, int start, int end) {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (PackedUnit.type(span.fontSize) != UnitType.UNSPECIFIED) {
            text.setSpan(new AbsoluteSizeSpan(Math.round(textSize(span.fontSize, i.getTextSize()))), start, end, flags);
        }
        if (span.fontWeight != null || span.fontStyle != null || span.fontFamily != null) {
            text.setSpan(new TypefaceSpan(typeface(span)), start, end, flags);
        }
        if (span.foreground.getBrush() == null && span.foreground.getColor() != 16L) {
            text.setSpan(new ForegroundColorSpan(PaintWrapper.toArgb(span.foreground.getColor())), start, end, flags);
        }
        if (span.background != 16L && span.background != 0L) {
            text.setSpan(new BackgroundColorSpan(PaintWrapper.toArgb(span.background)), start, end, flags);
        }
        if (span.geometricTransform != null) text.setSpan(new ScaleXSpan(span.geometricTransform[0]), start, end, flags);
        if (span.localeList != null && !span.localeList.locales.isEmpty()) {
            java.util.Locale[] locales = new java.util.Locale[span.localeList.locales.size()];
            for (int index = 0; index < locales.length; index++) locales[index] = ((TextLocale) span.localeList.locales.get(index)).a;
            text.setSpan(new LocaleSpan(new LocaleList(locales)), start, end, flags);
        }
        if (span.textDecoration != null && (span.textDecoration & 1) != 0) text.setSpan(new UnderlineSpan(), start, end, flags);
        if (span.textDecoration != null && (span.textDecoration & 2) != 0) text.setSpan(new StrikethroughSpan(), start, end, flags);
        if (span.shadow != null) text.setSpan(span.shadow, start, end, flags);
    }

    /**
     * The widest word: no line can be narrower without breaking inside a word. Without soft wrap
     * lines never break, so it is the maximum width.
     */
    public final float getMinIntrinsicWidth() {
        if (!softWrap) return getMaxIntrinsicWidth();
        if (Float.isNaN(minWidth)) {
            BreakIterator words = BreakIterator.getLineInstance(i.getTextLocale());
            words.setText(a);
            float widest = 0.0F;
            int start = words.first();
            for (int end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
                widest = Math.max(widest, Layout.getDesiredWidth(j, start, end, i));
            }
            minWidth = widest;
        }
        return minWidth;
    }

    /** The widest line when no line is broken but at the text's own line breaks. */
    @Override
    public final float getMaxIntrinsicWidth() {
        if (Float.isNaN(maxWidth)) maxWidth = (float) Math.ceil(Layout.getDesiredWidth(j, i));
        return maxWidth;
    }

    /** True when the typeface used came from a resolution that is still pending. */
    @Override
    public final boolean hasStaleResolvedFonts() {
        return resolved != null && !resolved.ready;
    }
}
