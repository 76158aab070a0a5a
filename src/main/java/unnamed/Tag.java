package unnamed;

/**
 * Functions built by kind. Kind 7 is a slider's set-value action: the value is clamped into the
 * range held in first and handed to the ValueSetter held in second, which tells whether it took.
 */
public final class Tag implements Evaluator {
    public final byte kind;
    public Object first;
    public Object second;

    public Tag(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        FloatRange range = (FloatRange) first;
        float clamped = UtilityHelpers.coerceInFloat(((Number) value).floatValue(), range.start, range.end);
        return ((ValueSetter) second).setValue(clamped);
    }
}
