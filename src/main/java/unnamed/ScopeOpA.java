package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Save functions of the text savers in SpecTable (kinds 18 to 29); ValueFunction's kinds restore
 * what they save. 18 url annotation, 19 text range, 20 indent, 21 range list, 22 font weight, 23
 * annotated text, 24 geometric transform, 25 baseline shift, 26 decoration, 27 shadow, 28 link
 * style, 29 color.
 */
public final class ScopeOpA implements TwoArgFunction, BinaryFunction {
    public final byte kind;

    public ScopeOpA(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return e(scope, value);
    }

    @Override
    public final Object e(Object scope, Object value) {
        SaverScope saverScope = (SaverScope) scope;
        switch (kind) {
            case 18:
                return ((UrlAnnotation) value).url;
            case 19: {
                long range = ((TextRangeValue) value).packedValue;
                return list(TextRangeValue.start(range), TextRangeValue.end(range));
            }
            case 20: {
                IndentSpec indent = (IndentSpec) value;
                return list(SpecTable.resolveOrFalse(PackedUnit.box(indent.a), SpecTable.y, saverScope),
                        SpecTable.resolveOrFalse(PackedUnit.box(indent.b), SpecTable.y, saverScope));
            }
            case 21: {
                List ranges = (List) value;
                ArrayList saved = new ArrayList(ranges.size());
                for (Object range : ranges) saved.add(SpecTable.resolveOrFalse(range, SpecTable.SPEC_21, saverScope));
                return saved;
            }
            case 22:
                return ((WeightSpec) value).weight;
            case 23: {
                AnnotatedText text = (AnnotatedText) value;
                return list(text.text, SpecTable.resolveOrFalse(text.spanStyles, SpecTable.SPEC_13, saverScope),
                        SpecTable.resolveOrFalse(text.paragraphStyles, SpecTable.SPEC_13, saverScope));
            }
            case 24: {
                float[] transform = (float[]) value;
                return list(transform[0], transform[1]);
            }
            case 25:
            case 26:
                return value;
            case 27: {
                ShadowStyle shadow = (ShadowStyle) value;
                return list(shadow.shadowColor, shadow.shadowDx, shadow.shadowDy, shadow.shadowRadius);
            }
            case 28:
                return SpecTable.resolveOrFalse(value, SpecTable.j, saverScope);
            default: {
                long color = (Long) value;
                return color == 16L ? Boolean.FALSE : value;
            }
        }
    }

    static ArrayList list(Object... items) {
        ArrayList list = new ArrayList(items.length);
        for (Object item : items) list.add(item);
        return list;
    }
}
