package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The type chosen at construction fixes the branch. e casts value to the class that branch
 * expects, so a mismatched value throws ClassCastException. Composite branches resolve each part
 * with SpecTable.resolveOrFalse under the same scope and combine them with ArrangeUtil.r.
 */
public final class ValueConverter implements c70, BinaryFunction {
    public final byte type;

    public ValueConverter(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return e(scope, value);
    }

    @Override
    public final Object e(Object scope, Object value) {
        switch (type) {
            // Branches 0-3, 12-14, 17, 21, 22 and 24 only unwrap the single field a.
            case 0:
                return ((uq1) value).a;
            case 1:
                return ((qd0) value).a;
            case 2:
                return ((d60) value).a;
            case 3:
                return ((e60) value).a;
            case 4: {
                rm0 link = (rm0) value;
                return kotlin.collections.CollectionsKt.arrayListOf(link.a, SpecTable.resolveOrFalse(link.b, SpecTable.k, (cb1) scope));
            }
            case 5: {
                PackedUnit measure = (PackedUnit) value;
                UnitType[] unspecifiedList = PackedUnit.TYPES;

                long u = UnitDefaults.unspecified();
                // Gives FALSE when measure.packed equals u. Otherwise it gives the float value with its
                // resolved unit.
                return (measure != null ? PackedUnit.equal(measure.packed, u) : false)
                        ? (Object) Boolean.FALSE
                        : (kotlin.collections.CollectionsKt.arrayListOf(Float.valueOf(PackedUnit.value(measure.packed)), SpecTable.resolveOrFalse(UnitType.a(PackedUnit.type(measure.packed)), SpecTable.z, (cb1) scope)));
            }
            case 6: {
                long unitType = ((UnitType) (value)).a;
                // The first check wins: it maps to 0, the second to 1, and anything else to FALSE.
                // Swapping them changes the result for values that pass both.
                return UnitType.b(unitType, 8589934592L)
                        ? (Object) Integer.valueOf(0)
                        : (UnitType.b(unitType, 4294967296L)
                        ? (Object) Integer.valueOf(1)
                        : Boolean.FALSE);
            }
            case 7: {
                Range range = (Range) value;
                Object item = range.item;
                return kotlin.collections.CollectionsKt.arrayListOf(SpecTable.resolveOrFalse((Annotation) item, SpecTable.d, (cb1) scope), range.start, range.end, range.tag);
            }
            case 8: {
                ix0 point = (ix0) value;
                // When ix0.c matches point.value against the constant, this gives FALSE. Otherwise the
                // high 32 bits hold the first float and the low 32 bits the second, so
                // 0x3F800000_40000000 gives [1.0, 2.0].
                return (point != null ? ix0.c(point.value, 9205357640488583168L) : false)
                        ? (Object) Boolean.FALSE
                        : kotlin.collections.CollectionsKt.arrayListOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (point.value >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (point.value & 0xFFFFFFFFL)))});
            }
            case 9: {
                hn0 localeList = (hn0) value;
                // Each locale is resolved in order, so output index k matches input index k, and
                // the list is sized to match.
                List list = new ArrayList(localeList.d.size());
                int items = localeList.d.size();
                int k = 0;
                gn0 locale;
                for (; k < items; k++) {
                    locale = (gn0) localeList.d.get(k);
                    list.add(SpecTable.resolveOrFalse(locale, SpecTable.C, (cb1) scope));
                }
                return list;
            }
            case 10: {
                gn0 locale = (gn0) value;
                return locale.a.toLanguageTag();
            }
            case 11: {
                LineHeightStyleSpec style = (LineHeightStyleSpec) value;
                im0 first = new im0();
                first.a = style.a;
                // The field write is published before the wrapper is handed to resolveOrFalse; the
                // same fence follows each wrapper built below.
                VarHandle.storeStoreFence();
                Object firstValue = SpecTable.resolveOrFalse(first, SpecTable.E, (cb1) scope);
                km0 second = new km0();
                second.a = style.b;
                VarHandle.storeStoreFence();
                Object secondValue = SpecTable.resolveOrFalse(second, SpecTable.F, (cb1) scope);
                jm0 third = new jm0();
                third.a = style.c;
                VarHandle.storeStoreFence();
                Object thirdValue = SpecTable.resolveOrFalse(third, SpecTable.G, (cb1) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(firstValue, secondValue, thirdValue);
            }
            case 12: {
                im0 item = (im0) value;
                return item.a;
            }
            case 13: {
                km0 item = (km0) value;
                return item.a;
            }
            case 14: {
                jm0 item = (jm0) value;
                return item.a;
            }
            case 15: {
                qm0 clickable = (qm0) value;
                return kotlin.collections.CollectionsKt.arrayListOf(clickable.a, SpecTable.resolveOrFalse(clickable.b, SpecTable.k, (cb1) scope));
            }
            case 16: {
                Annotation annotation = (Annotation) value;
                da kind;
                // Checks run in this order and the first match sets kind. An annotation of any
                // other class throws UnsupportedOperationException.
                if (annotation instanceof ParagraphStyle) kind = da.Paragraph;
                else if (annotation instanceof zk1) kind = da.Span;
                else if (annotation instanceof vy1) kind = da.VerbatimTts;
                else if (annotation instanceof UrlAnnotation) kind = da.Url;
                else if (annotation instanceof rm0) kind = da.Link;
                else if (annotation instanceof qm0) kind = da.Clickable;
                else if (annotation instanceof lm1) kind = da.String;
                else {
                    throw new UnsupportedOperationException();
                }
                int f = kind.ordinal();
                // These cases rely on da ordinals 0-6 running Paragraph, Span, VerbatimTts, Url,
                // Link, Clickable, String. Reordering da would send an annotation to the wrong
                // cast.
                switch (f) {
                    case 0:
                        Object value9 = SpecTable.resolveOrFalse((ParagraphStyle) annotation, SpecTable.i, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value9);
                    case 1:
                        Object value10 = SpecTable.resolveOrFalse((zk1) annotation, SpecTable.j, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value10);
                    case 2:
                        Object value11 = SpecTable.resolveOrFalse((vy1) annotation, SpecTable.e, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value11);
                    case 3:
                        Object value12 = SpecTable.resolveOrFalse((UrlAnnotation) annotation, SpecTable.f, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value12);
                    case 4:
                        Object value13 = SpecTable.resolveOrFalse((rm0) annotation, SpecTable.g, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value13);
                    case 5:
                        Object value14 = SpecTable.resolveOrFalse((qm0) annotation, SpecTable.h, (cb1) scope);
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, value14);
                    case 6:
                        // The String kind passes its field as is, without resolving it.
                        return kotlin.collections.CollectionsKt.arrayListOf(kind, ((lm1) annotation).a);

                    default:
                        CoroutineLog.reportUnknown();
                        return null;
                }


            }
            case 17: {
                vy1 item = (vy1) value;
                return item.a;
            }
            case 18: {
                ParagraphStyle paragraph = (ParagraphStyle) value;
                // The nine values are combined in a fixed order; changing the order changes the
                // packed result.
                Object value18 = SpecTable.resolveOrFalse(Integer.valueOf(paragraph.textAlign), SpecTable.t, (cb1) scope);
                int direction = paragraph.textDirection;
                uq1 uq = new uq1();
                uq.a = direction;
                VarHandle.storeStoreFence();
                Object value19 = SpecTable.resolveOrFalse(uq, SpecTable.u, (cb1) scope);
                Object value21 = SpecTable.resolveOrFalse(PackedUnit.box(paragraph.lineHeight), SpecTable.y, (cb1) scope);
                IndentSpec indent = paragraph.textIndent;
                Object value22 = SpecTable.resolveOrFalse(indent, SpecTable.n, (cb1) scope);
                Object value23 = SpecTable.resolveOrFalse(paragraph.platformStyle, SpringSpecs.fastSpring, (cb1) scope);
                LineHeightStyleSpec heightStyle = paragraph.lineHeightStyle;
                Object value24 = SpecTable.resolveOrFalse(heightStyle, SpecTable.D, (cb1) scope);
                int lineBreak = paragraph.lineBreak;
                gm0 gm = new gm0();
                gm.a = lineBreak;
                VarHandle.storeStoreFence();
                Object value25 = SpecTable.resolveOrFalse(gm, SpringSpecs.bouncySpring, (cb1) scope);
                int hyphens = paragraph.hyphens;
                qd0 qd = new qd0();
                qd.a = hyphens;
                VarHandle.storeStoreFence();
                Object value26 = SpecTable.resolveOrFalse(qd, SpecTable.v, (cb1) scope);
                Object value27 = SpecTable.resolveOrFalse(paragraph.textMotion, SpringSpecs.stiffSpring, (cb1) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value18, value19, value21, value22, value23, value24, value25, value26, value27);
            }
            case 19: {
                zk1 span = (zk1) value;
                Object value30 = SpecTable.resolveOrFalse(Long.valueOf(span.a.getColor()), SpecTable.s, (cb1) scope);
                Object value31 = SpecTable.resolveOrFalse(PackedUnit.box(span.b), SpecTable.y, (cb1) scope);
                WeightSpec fontStyle = span.c;
                Object value32 = SpecTable.resolveOrFalse(fontStyle, SpecTable.o, (cb1) scope);
                Object value33 = SpecTable.resolveOrFalse(span.d, SpecTable.w, (cb1) scope);
                Object value34 = SpecTable.resolveOrFalse(span.e, SpecTable.x, (cb1) scope);
                // This slot is always -1 whatever the span holds, and span.g follows unresolved.
                Object value35 = -1;
                Object value36 = SpecTable.resolveOrFalse(PackedUnit.box(span.h), SpecTable.y, (cb1) scope);
                Object value37 = SpecTable.resolveOrFalse(span.i, SpecTable.p, (cb1) scope);
                Object value38 = SpecTable.resolveOrFalse(span.j, SpecTable.m, (cb1) scope);
                hn0 locales = span.k;
                Object value39 = SpecTable.resolveOrFalse(locales, SpecTable.B, (cb1) scope);
                Object value40 = SpecTable.resolveOrFalse(Long.valueOf(span.l), SpecTable.s, (cb1) scope);
                Object value41 = SpecTable.resolveOrFalse(span.m, SpecTable.l, (cb1) scope);
                Object value42 = SpecTable.resolveOrFalse(span.n, SpecTable.r, (cb1) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value30, value31, value32, value33, value34, value35, span.g, value36, value37, value38, value39, value40, value41, value42);
            }
            case 20: {
                PlatformStyleSpec entry = (PlatformStyleSpec) value;
                Object value43 = entry.includeFontPadding;
                SignalIconDrawer signalIconDrawer = SpecTable.a;
                int which = entry.emojiSupportMatch;
                y00 wh = new y00();
                wh.a = which;
                VarHandle.storeStoreFence();
                Object value44 = SpecTable.resolveOrFalse(wh, SpringSpecs.gentleSpring, (cb1) scope);
                return kotlin.collections.CollectionsKt.arrayListOf(value43, value44);
            }
            case 21: {
                y00 item = (y00) value;

                return item.a;
            }
            case 22: {
                gm0 item = (gm0) value;
                return item.a;
            }
            case 23: {
                TextMotionSpec lines = (TextMotionSpec) value;
                int minLines = lines.linearity;
                ws1 ints = new ws1();
                ints.a = minLines;
                VarHandle.storeStoreFence();
                Object value47 = SpecTable.resolveOrFalse(ints, SpringSpecs.softSpring, (cb1) scope);
                Object maxLines = lines.subpixelTextPositioning;
                return kotlin.collections.CollectionsKt.arrayListOf(value47, maxLines);
            }
            case 24: {
                ws1 item = (ws1) value;
                return item.a;
            }
            case 25: {
                jd1 item = (jd1) value;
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
                // A non-null scope is copied and value appended, so neither input is modified. A
                // null scope returns value itself.
                if (acs != null) {
                    mutableList = new ArrayList(acs);
                    mutableList.addAll(value1);
                } else
                    mutableList = value1;

                return mutableList;
            }
            case 28: {
                // This branch and the default return scope unchanged; value is only cast.
                t4 other = (t4) value;
                return (t4) scope;
            }
            default: {
                Float other = (Float) value;
                return (Float) scope;
            }
        }
    }
}
