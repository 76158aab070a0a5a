/*
 * Turns text-styling values into list or scalar forms for saving, with the byte type picking one
 * conversion. Composite values such as paragraph and span styles are split into their fields. Each
 * field goes with a SpecTable or SpringSpecs entry and the scope, cast to SaverScope, through
 * SpecTable.resolveOrFalse, while simple boxes return their wrapped field a. Int fields that need
 * a saver are first wrapped in their box type. Types 26 and 27 merge two lists, and 28 and every
 * other type return the scope argument.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueConverter implements TwoArgFunction, BinaryFunction {
    /**
     * Selects the case in e; values 0 to 28 have their own case and any other value falls to the
     * default.
     */
    public final byte type;

    public ValueConverter(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        // Both interfaces share one switch: invoke only delegates to e.
        return e(scope, value);
    }

    @Override
    public final Object e(Object scope, Object value) {
        switch (type) {
            // Types 0 to 3 cast value to its box type and return field a unchanged; a value of
            // another type fails the cast.
            case 0:
                return ((TextDirectionValue) value).a;
            case 1:
                return ((BoxedHyphens) value).a;
            case 2:
                return ((BoxedFontStyle) value).a;
            case 3:
                return ((BoxedFontSynthesis) value).a;
            case 4: {
                UrlLinkAnnotation link = (UrlLinkAnnotation) value;
                // A URL link becomes a two-entry list: the url as is, then its style resolved
                // through SpecTable.k, the entry type 15 also uses for clickable styles.
                return kotlin.collections.CollectionsKt.arrayListOf(link.url, SpecTable.resolveOrFalse(link.style, SpecTable.k, (SaverScope) scope));
            }
            case 5: {
                PackedUnit measure = (PackedUnit) value;
                UnitType[] unspecifiedList = PackedUnit.TYPES;

                long u = UnitDefaults.unspecified();
                // Gives FALSE when measure.packed equals u. Otherwise it gives the float value with its
                // resolved unit.
                return (measure != null ? PackedUnit.equal(measure.packed, u) : false)
                        ? (Object) Boolean.FALSE
                        : (kotlin.collections.CollectionsKt.arrayListOf(Float.valueOf(PackedUnit.value(measure.packed)), SpecTable.resolveOrFalse(UnitType.a(PackedUnit.type(measure.packed)), SpecTable.z, (SaverScope) scope)));
            }
            case 6: {
                long unitType = ((UnitType) (value)).a;
                // A unit type equal under UnitType.b to the first constant maps to 0, one equal to
                // the second maps to 1, and any other type maps to FALSE.
                return UnitType.b(unitType, 8589934592L)
                        ? (Object) Integer.valueOf(0)
                        : (UnitType.b(unitType, 4294967296L)
                        ? (Object) Integer.valueOf(1)
                        : Boolean.FALSE);
            }
            case 7: {
                Range range = (Range) value;
                Object item = range.item;
                // A range becomes [item resolved as an Annotation through SpecTable.d, start, end,
                // tag]; start, end and tag go in unconverted.
                return kotlin.collections.CollectionsKt.arrayListOf(SpecTable.resolveOrFalse((Annotation) item, SpecTable.d, (SaverScope) scope), range.start, range.end, range.tag);
            }
            case 8: {
                BoxedOffset point = (BoxedOffset) value;
                // When BoxedOffset.c matches point.value against the constant, this gives FALSE. Otherwise the
                // high 32 bits hold the first float and the low 32 bits the second, so
                // 0x3F800000_40000000 gives [1.0, 2.0].
                return (point != null ? BoxedOffset.areEqual(point.value, 9205357640488583168L) : false)
                        ? (Object) Boolean.FALSE
                        : kotlin.collections.CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (point.value >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (point.value & 0xFFFFFFFFL)))});
            }
            case 9: {
                TextLocaleList localeList = (TextLocaleList) value;
                // Each locale is resolved through SpecTable.C into a list presized to the locale
                // count, keeping their order; an empty locale list gives an empty list.
                List list = new ArrayList(localeList.locales.size());
                int items = localeList.locales.size();
                int k = 0;
                TextLocale locale;
                for (; k < items; k++) {
                    locale = (TextLocale) localeList.locales.get(k);
                    list.add(SpecTable.resolveOrFalse(locale, SpecTable.C, (SaverScope) scope));
                }
                return list;
            }
            case 10: {
                TextLocale locale = (TextLocale) value;
                // Only the locale's language tag string is kept.
                return locale.a.toLanguageTag();
            }
            case 11: {
                LineHeightStyleSpec style = (LineHeightStyleSpec) value;
                // The three line-height parts are boxed in their own wrappers and resolved through
                // E, F and G, giving [alignment, trim, mode]; types 12 to 14 unwrap the same
                // boxes.
                LineHeightAlignmentBox first = new LineHeightAlignmentBox();
                first.a = style.a;
                // Each fence orders the write to the fresh box's field before the stores that
                // follow, ahead of handing the box to resolveOrFalse.
                VarHandle.storeStoreFence();
                Object firstValue = SpecTable.resolveOrFalse(first, SpecTable.E, (SaverScope) scope);
                LineHeightTrimBox second = new LineHeightTrimBox();
                second.a = style.b;
                VarHandle.storeStoreFence();
                Object secondValue = SpecTable.resolveOrFalse(second, SpecTable.F, (SaverScope) scope);
                LineHeightModeBox third = new LineHeightModeBox();
                third.a = style.c;
                VarHandle.storeStoreFence();
                Object thirdValue = SpecTable.resolveOrFalse(third, SpecTable.G, (SaverScope) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(firstValue, secondValue, thirdValue);
            }
            case 12: {
                LineHeightAlignmentBox item = (LineHeightAlignmentBox) value;
                return item.a;
            }
            case 13: {
                LineHeightTrimBox item = (LineHeightTrimBox) value;
                return item.a;
            }
            case 14: {
                LineHeightModeBox item = (LineHeightModeBox) value;
                return item.a;
            }
            case 15: {
                ClickableLinkAnnotation clickable = (ClickableLinkAnnotation) value;
                // A clickable link mirrors type 4, with tag in place of url.
                return kotlin.collections.CollectionsKt.arrayListOf(clickable.tag, SpecTable.resolveOrFalse(clickable.style, SpecTable.k, (SaverScope) scope));
            }
            case 16: {
                Annotation annotation = (Annotation) value;
                AnnotationType kind;
                // The first matching instanceof wins, so the test order decides the kind when a
                // value matches more than one; any other Annotation throws
                // UnsupportedOperationException.
                if (annotation instanceof ParagraphStyle) kind = AnnotationType.Paragraph;
                else if (annotation instanceof SpanStyleSpec) kind = AnnotationType.Span;
                else if (annotation instanceof VerbatimTtsAnnotation) kind = AnnotationType.VerbatimTts;
                else if (annotation instanceof UrlAnnotation) kind = AnnotationType.Url;
                else if (annotation instanceof UrlLinkAnnotation) kind = AnnotationType.Link;
                else if (annotation instanceof ClickableLinkAnnotation) kind = AnnotationType.Clickable;
                else if (annotation instanceof StringAnnotation) kind = AnnotationType.String;
                else {
                    throw new UnsupportedOperationException();
                }
                int f = kind.ordinal();
                // These cases rely on AnnotationType ordinals 0-6 running Paragraph, Span, VerbatimTts, Url,
                // Link, Clickable, String. Reordering AnnotationType would send an annotation to the wrong
                // cast.
                switch (f) {
                    case 0:
                        // Each kind gives [kind, resolved annotation], using its own SpecTable
                        // entry: i, j, e, f, g or h.
                        Object value9 = SpecTable.resolveOrFalse((ParagraphStyle) annotation, SpecTable.i, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value9);
                    case 1:
                        Object value10 = SpecTable.resolveOrFalse((SpanStyleSpec) annotation, SpecTable.j, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value10);
                    case 2:
                        Object value11 = SpecTable.resolveOrFalse((VerbatimTtsAnnotation) annotation, SpecTable.e, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value11);
                    case 3:
                        Object value12 = SpecTable.resolveOrFalse((UrlAnnotation) annotation, SpecTable.f, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value12);
                    case 4:
                        Object value13 = SpecTable.resolveOrFalse((UrlLinkAnnotation) annotation, SpecTable.g, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value13);
                    case 5:
                        Object value14 = SpecTable.resolveOrFalse((ClickableLinkAnnotation) annotation, SpecTable.h, (SaverScope) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value14);
                    case 6:
                        // String annotations keep their raw field a with no resolve step.
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, ((StringAnnotation) annotation).a);

                    default:
                        // Any other ordinal reports through reportUnknown and yields null.
                        CoroutineLog.reportUnknown();
                        return null;
                }


            }
            case 17: {
                VerbatimTtsAnnotation item = (VerbatimTtsAnnotation) value;
                // Type 17 returns field a of a VerbatimTts annotation.
                return item.a;
            }
            case 18: {
                ParagraphStyle paragraph = (ParagraphStyle) value;
                // A paragraph becomes a nine-entry list: text align, direction, line height,
                // indent, platform style, line-height style, line break, hyphens and text motion.
                // Entries are positional, so reordering or inserting one shifts every later index
                // in the saved form.
                Object value18 = SpecTable.resolveOrFalse(Integer.valueOf(paragraph.textAlign), SpecTable.t, (SaverScope) scope);
                int direction = paragraph.textDirection;
                // textDirection, lineBreak and hyphens are plain ints, so each is boxed in its
                // wrapper type before resolving; types 0, 22 and 1 unwrap those boxes.
                TextDirectionValue uq = new TextDirectionValue();
                uq.a = direction;
                VarHandle.storeStoreFence();
                Object value19 = SpecTable.resolveOrFalse(uq, SpecTable.u, (SaverScope) scope);
                // Line height is boxed as a PackedUnit and resolved through y, the same entry used
                // for font size and letter spacing.
                Object value21 = SpecTable.resolveOrFalse(PackedUnit.box(paragraph.lineHeight), SpecTable.y, (SaverScope) scope);
                IndentSpec indent = paragraph.textIndent;
                Object value22 = SpecTable.resolveOrFalse(indent, SpecTable.n, (SaverScope) scope);
                // Platform style and text motion are resolved through SpringSpecs entries rather
                // than SpecTable.
                Object value23 = SpecTable.resolveOrFalse(paragraph.platformStyle, SpringSpecs.fastSpring, (SaverScope) scope);
                LineHeightStyleSpec heightStyle = paragraph.lineHeightStyle;
                Object value24 = SpecTable.resolveOrFalse(heightStyle, SpecTable.D, (SaverScope) scope);
                int lineBreak = paragraph.lineBreak;
                BoxedLineBreak gm = new BoxedLineBreak();
                gm.a = lineBreak;
                VarHandle.storeStoreFence();
                Object value25 = SpecTable.resolveOrFalse(gm, SpringSpecs.bouncySpring, (SaverScope) scope);
                int hyphens = paragraph.hyphens;
                BoxedHyphens qd = new BoxedHyphens();
                qd.a = hyphens;
                VarHandle.storeStoreFence();
                Object value26 = SpecTable.resolveOrFalse(qd, SpecTable.v, (SaverScope) scope);
                Object value27 = SpecTable.resolveOrFalse(paragraph.textMotion, SpringSpecs.stiffSpring, (SaverScope) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value18, value19, value21, value22, value23, value24, value25, value26, value27);
            }
            case 19: {
                SpanStyleSpec span = (SpanStyleSpec) value;
                // A span becomes a fourteen-entry list; the foreground and background colors both
                // go through SpecTable.s as Long values.
                Object value30 = SpecTable.resolveOrFalse(Long.valueOf(span.foreground.getColor()), SpecTable.s, (SaverScope) scope);
                Object value31 = SpecTable.resolveOrFalse(PackedUnit.box(span.fontSize), SpecTable.y, (SaverScope) scope);
                WeightSpec fontStyle = span.fontWeight;
                Object value32 = SpecTable.resolveOrFalse(fontStyle, SpecTable.o, (SaverScope) scope);
                // Font weight, style and synthesis go through o, w and x; types 2 and 3 unwrap the
                // style and synthesis boxes.
                Object value33 = SpecTable.resolveOrFalse(span.fontStyle, SpecTable.w, (SaverScope) scope);
                Object value34 = SpecTable.resolveOrFalse(span.fontSynthesis, SpecTable.x, (SaverScope) scope);
                // Entry 5 is always the constant -1, and fontFeatureSettings at entry 6 is stored
                // without a resolve step.
                Object value35 = -1;
                Object value36 = SpecTable.resolveOrFalse(PackedUnit.box(span.letterSpacing), SpecTable.y, (SaverScope) scope);
                Object value37 = SpecTable.resolveOrFalse(span.baselineShift, SpecTable.p, (SaverScope) scope);
                Object value38 = SpecTable.resolveOrFalse(span.geometricTransform, SpecTable.m, (SaverScope) scope);
                TextLocaleList locales = span.localeList;
                Object value39 = SpecTable.resolveOrFalse(locales, SpecTable.B, (SaverScope) scope);
                Object value40 = SpecTable.resolveOrFalse(Long.valueOf(span.background), SpecTable.s, (SaverScope) scope);
                Object value41 = SpecTable.resolveOrFalse(span.textDecoration, SpecTable.l, (SaverScope) scope);
                Object value42 = SpecTable.resolveOrFalse(span.shadow, SpecTable.r, (SaverScope) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value30, value31, value32, value33, value34, value35, span.fontFeatureSettings, value36, value37, value38, value39, value40, value41, value42);
            }
            case 20: {
                PlatformStyleSpec entry = (PlatformStyleSpec) value;
                // Platform style becomes [includeFontPadding as is, emoji support match boxed and
                // resolved through gentleSpring]; type 21 unwraps that box.
                Object value43 = entry.includeFontPadding;
                SignalIconDrawer signalIconDrawer = SpecTable.a;
                int which = entry.emojiSupportMatch;
                EmojiSupportMatch wh = new EmojiSupportMatch();
                wh.a = which;
                VarHandle.storeStoreFence();
                Object value44 = SpecTable.resolveOrFalse(wh, SpringSpecs.gentleSpring, (SaverScope) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value43, value44);
            }
            case 21: {
                // Types 21, 22 and 24 return field a of their box.
                EmojiSupportMatch item = (EmojiSupportMatch) value;

                return item.a;
            }
            case 22: {
                BoxedLineBreak item = (BoxedLineBreak) value;
                return item.a;
            }
            case 23: {
                TextMotionSpec lines = (TextMotionSpec) value;
                // Text motion becomes [linearity boxed and resolved through softSpring,
                // subpixelTextPositioning as is]; type 24 unwraps that box.
                int minLines = lines.linearity;
                TextMotionLinearity ints = new TextMotionLinearity();
                ints.a = minLines;
                VarHandle.storeStoreFence();
                Object value47 = SpecTable.resolveOrFalse(ints, SpringSpecs.softSpring, (SaverScope) scope);
                Object maxLines = lines.subpixelTextPositioning;
                return kotlin.collections.CollectionsKt.arrayListOf(value47, maxLines);
            }
            case 24: {
                TextMotionLinearity item = (TextMotionLinearity) value;
                return item.a;
            }
            case 25: {
                AnnotatedTextHolder item = (AnnotatedTextHolder) value;
                // Keeps item.a as a string through toString.
                return item.a.toString();
            }
            case 26: {
                List acs = (List) scope;
                List value1 = (List) value;
                // A null scope is replaced by the empty list before combining.
                Object defaultIfNull = acs != null ? acs : kotlin.collections.CollectionsKt.emptyList();
                return CollectionUtils.x0((Collection) (defaultIfNull), value1);
            }
            case 27: {
                List acs = (List) scope;
                List value1 = (List) value;
                List mutableList;
                // With a non-null scope, a new list holds scope then value, so [a, b] and [c] give
                // [a, b, c] and both inputs stay unchanged. With a null scope, value itself is
                // returned, not a copy.
                if (acs != null) {
                    mutableList = new ArrayList(acs);
                    mutableList.addAll(value1);
                } else
                    mutableList = value1;

                return mutableList;
            }
            case 28: {
                OuterWinsValue other = (OuterWinsValue) value;
                // Type 28 ignores value and returns scope, so the first argument wins; a non-null
                // argument of another type still fails its cast.
                return (OuterWinsValue) scope;
            }
            default: {
                Float other = (Float) value;
                // The default case does the same for Float values.
                return (Float) scope;
            }
        }
    }
}
