package unnamed;

/**
 * Functions built by kind. Kind 7 is a slider's set-value action: the value is clamped into the
 * range held in first and handed to the ValueSetter held in second, which tells whether it took.
 * Kind 12 is a switch's toggle action: the new value goes to the latest callback held in the state
 * in first (second holds the latest input mode). Kind 17 is a child transition's disposable
 * effect: it adds the child in second to the transition in first and removes it on dispose.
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
        switch (kind) {
            case 12: {
                Object callback = ((StateHolder) first).getValue();
                if (callback != null) {
                    ((ActionFunction) callback).invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                TransitionState transition = (TransitionState) first;
                TransitionState child = (TransitionState) second;
                transition.addTransition(child);
                return (Releasable) () -> transition.removeTransition(child);
            }
            default: {
                FloatRange range = (FloatRange) first;
                float clamped = UtilityHelpers.coerceInFloat(((Number) value).floatValue(), range.start, range.end);
                return ((ValueSetter) second).setValue(clamped);
            }
        }
    }
}
