package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Restore functions of the text savers in SpecTable (kinds 4 to 29): each rebuilds a value from
 * what its save function (ValueConverter or ScopeOpA) stored.
 */
public final class ValueFunction implements ActionFunction, Evaluator {
    public final byte kind;

    public ValueFunction(byte kind) {
        this.kind = kind;
    }

    /** Restores saved with saver; a plain saver's false or null stands for a null value. */
    public static Object restore(Object saved, Object saver) {
        if (saver instanceof SpecEntry) return ((SpecEntry) saver).action.invoke(saved);
        if (saved == null || Boolean.FALSE.equals(saved)) return null;
        return ((Evaluator) ((SignalIconDrawer) saver).secondary).invoke(saved);
    }

    static long unit(Object saved) {
        return ((PackedUnit) restore(saved, SpecTable.y)).packed;
    }

    static int integer(Object saved) {
        return ((Number) saved).intValue();
    }

    static float number(Object saved) {
        return ((Number) saved).floatValue();
    }

    @Override
    public final Object evaluate(Object value) {
        return invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        return invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 4: {
                List saved = (List) value;
                Object background = restore(saved.get(11), SpecTable.s);
                return new SpanStyleSpec(new ColorStyle((Long) restore(saved.get(0), SpecTable.s)), unit(saved.get(1)),
                        (WeightSpec) restore(saved.get(2), SpecTable.o), (BoxedFontStyle) restore(saved.get(3), SpecTable.w),
                        (BoxedFontSynthesis) restore(saved.get(4), SpecTable.x), null, (String) saved.get(6), unit(saved.get(7)),
                        (Float) restore(saved.get(8), SpecTable.p), (float[]) restore(saved.get(9), SpecTable.m),
                        (TextLocaleList) restore(saved.get(10), SpecTable.B), (Long) background,
                        (Integer) restore(saved.get(12), SpecTable.l), (ShadowStyle) restore(saved.get(13), SpecTable.r));
            }
            case 5: {
                UrlAnnotation url = new UrlAnnotation();
                url.url = (String) value;
                return url;
            }
            case 6: {
                List saved = (List) value;
                return TextRangeValue.box(TextRangeValue.pack(integer(saved.get(0)), integer(saved.get(1))));
            }
            case 7: {
                List saved = (List) value;
                return new IndentSpec(unit(saved.get(0)), unit(saved.get(1)));
            }
            case 8: {
                List saved = (List) value;
                ArrayList ranges = new ArrayList(saved.size());
                for (Object range : saved) ranges.add(restore(range, SpecTable.SPEC_21));
                return ranges;
            }
            case 9:
                return new WeightSpec(integer(value));
            case 10: {
                List saved = (List) value;
                return new float[] {number(saved.get(0)), number(saved.get(1))};
            }
            case 11:
            case 17:
                return value;
            case 12: {
                List saved = (List) value;
                ShadowStyle shadow = new ShadowStyle();
                shadow.shadowColor = integer(saved.get(0));
                shadow.shadowDx = number(saved.get(1));
                shadow.shadowDy = number(saved.get(2));
                shadow.shadowRadius = number(saved.get(3));
                return shadow;
            }
            case 13:
                return restore(value, SpecTable.j);
            case 14: {
                List saved = (List) value;
                List paragraphs = (List) restore(saved.get(2), SpecTable.SPEC_13);
                return new AnnotatedText((String) saved.get(0), (List) restore(saved.get(1), SpecTable.SPEC_13),
                        paragraphs != null ? new ArrayList(paragraphs) : null);
            }
            case 15:
                return Boolean.FALSE.equals(value) ? (Object) 16L : value;
            case 16: {
                TextDirectionValue direction = new TextDirectionValue();
                direction.a = integer(value);
                return direction;
            }
            case 18: {
                BoxedHyphens hyphens = new BoxedHyphens();
                hyphens.a = integer(value);
                return hyphens;
            }
            case 19: {
                BoxedFontStyle style = new BoxedFontStyle();
                style.a = integer(value);
                return style;
            }
            case 20: {
                BoxedFontSynthesis synthesis = new BoxedFontSynthesis();
                synthesis.a = integer(value);
                return synthesis;
            }
            case 21: {
                if (Boolean.FALSE.equals(value)) return PackedUnit.box(UnitDefaults.unspecified());
                List saved = (List) value;
                long type = ((UnitType) restore(saved.get(1), SpecTable.z)).a;
                return PackedUnit.box(PackedUnit.pack(type, number(saved.get(0))));
            }
            case 22:
                return UnitType.a(Integer.valueOf(0).equals(value) ? UnitType.EM
                        : Integer.valueOf(1).equals(value) ? UnitType.SP : UnitType.UNSPECIFIED);
            case 23: {
                if (Boolean.FALSE.equals(value)) return new BoxedOffset(9205357640488583168L);
                List saved = (List) value;
                return new BoxedOffset((long) Float.floatToRawIntBits(number(saved.get(0))) << 32
                        | Float.floatToRawIntBits(number(saved.get(1))) & 0xffffffffL);
            }
            case 24: {
                List saved = (List) value;
                ArrayList locales = new ArrayList(saved.size());
                for (Object locale : saved) locales.add(restore(locale, SpecTable.C));
                return new TextLocaleList(locales);
            }
            case 25: {
                List saved = (List) value;
                return new UrlLinkAnnotation((String) saved.get(0), (SpanStyleSpec) restore(saved.get(1), SpecTable.k));
            }
            case 26:
                return new TextLocale(Locale.forLanguageTag((String) value));
            case 27: {
                List saved = (List) value;
                return new LineHeightStyleSpec(((LineHeightAlignmentBox) restore(saved.get(0), SpecTable.E)).a,
                        ((LineHeightTrimBox) restore(saved.get(1), SpecTable.F)).a, ((LineHeightModeBox) restore(saved.get(2), SpecTable.G)).a);
            }
            case 28: {
                LineHeightAlignmentBox alignment = new LineHeightAlignmentBox();
                alignment.a = number(value);
                return alignment;
            }
            default: {
                List saved = (List) value;
                return new Range(integer(saved.get(1)), integer(saved.get(2)), restore(saved.get(0), SpecTable.d),
                        (String) saved.get(3));
            }
        }
    }
}
