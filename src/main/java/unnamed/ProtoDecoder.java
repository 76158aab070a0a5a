package unnamed;

import java.util.List;

/**
 * More restore functions of the text savers (kinds 0 to 10 and 16), and the save function of a
 * text field value (kind 15). 0 trim, 1 mode, 2 annotation, 3 verbatim, 4 clickable, 5 paragraph
 * style, 6 platform style, 7 emoji match, 8 line break, 9 text motion, 10 linearity, 15 and 16
 * text field value.
 */
public final class ProtoDecoder implements TwoArgFunction, ActionFunction, Evaluator {
    public final byte kind;

    public ProtoDecoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return e(first, second);
    }

    /** Kind 15: saves a text field value as its saved text and selection. */
    @Override
    public final Object e(Object scope, Object value) {
        TextFieldValue field = (TextFieldValue) value;
        return ScopeOpA.list(SpecTable.resolveOrFalse(field.text, SpecTable.SPEC_15, (SaverScope) scope),
                SpecTable.resolveOrFalse(TextRangeValue.box(field.selection), SpecTable.SPEC_11, (SaverScope) scope));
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
            case 0: {
                LineHeightTrimBox trim = new LineHeightTrimBox();
                trim.a = ValueFunction.integer(value);
                return trim;
            }
            case 1: {
                LineHeightModeBox mode = new LineHeightModeBox();
                mode.a = ValueFunction.integer(value);
                return mode;
            }
            case 2: {
                List saved = (List) value;
                Object item = saved.get(1);
                switch ((AnnotationType) saved.get(0)) {
                    case Paragraph: return ValueFunction.restore(item, SpecTable.i);
                    case Span: return ValueFunction.restore(item, SpecTable.j);
                    case VerbatimTts: return ValueFunction.restore(item, SpecTable.e);
                    case Url: return ValueFunction.restore(item, SpecTable.f);
                    case Link: return ValueFunction.restore(item, SpecTable.g);
                    case Clickable: return ValueFunction.restore(item, SpecTable.h);
                    default: return new StringAnnotation((String) item);
                }
            }
            case 3:
                return new VerbatimTtsAnnotation((String) value);
            case 4: {
                List saved = (List) value;
                return new ClickableLinkAnnotation((String) saved.get(0), (SpanStyleSpec) ValueFunction.restore(saved.get(1), SpecTable.k));
            }
            case 5: {
                List saved = (List) value;
                return new ParagraphStyle(ValueFunction.integer(ValueFunction.restore(saved.get(0), SpecTable.t)),
                        ((TextDirectionValue) ValueFunction.restore(saved.get(1), SpecTable.u)).a, ValueFunction.unit(saved.get(2)),
                        (IndentSpec) ValueFunction.restore(saved.get(3), SpecTable.n),
                        (PlatformStyleSpec) ValueFunction.restore(saved.get(4), SpringSpecs.fastSpring),
                        (LineHeightStyleSpec) ValueFunction.restore(saved.get(5), SpecTable.D),
                        ((BoxedLineBreak) ValueFunction.restore(saved.get(6), SpringSpecs.bouncySpring)).a,
                        ((BoxedHyphens) ValueFunction.restore(saved.get(7), SpecTable.v)).a,
                        (TextMotionSpec) ValueFunction.restore(saved.get(8), SpringSpecs.stiffSpring));
            }
            case 6: {
                List saved = (List) value;
                return new PlatformStyleSpec((Boolean) saved.get(0),
                        ((EmojiSupportMatch) ValueFunction.restore(saved.get(1), SpringSpecs.gentleSpring)).a);
            }
            case 7: {
                EmojiSupportMatch match = new EmojiSupportMatch();
                match.a = ValueFunction.integer(value);
                return match;
            }
            case 8: {
                BoxedLineBreak lineBreak = new BoxedLineBreak();
                lineBreak.a = ValueFunction.integer(value);
                return lineBreak;
            }
            case 9: {
                List saved = (List) value;
                return new TextMotionSpec(((TextMotionLinearity) ValueFunction.restore(saved.get(0), SpringSpecs.softSpring)).a,
                        (Boolean) saved.get(1));
            }
            case 10: {
                TextMotionLinearity linearity = new TextMotionLinearity();
                linearity.a = ValueFunction.integer(value);
                return linearity;
            }
            default: {
                List saved = (List) value;
                return new TextFieldValue((AnnotatedText) ValueFunction.restore(saved.get(0), SpecTable.SPEC_15),
                        ((TextRangeValue) ValueFunction.restore(saved.get(1), SpecTable.SPEC_11)).packedValue, null);
            }
        }
    }
}
