package unnamed;

/**
 * Kind 2: the effect of one animated content state: when the state's content leaves the
 * composition, the state (capturedSecond) leaves the visible states (capturedFirst) and its size
 * the transition's size map (capturedThird).
 */
public final class EffectLambdas implements ActionFunction {
    public final byte kind;
    public StateList capturedFirst;
    public Object capturedSecond;
    public TransitionScope capturedThird;

    public EffectLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return (Releasable) () -> {
            capturedFirst.remove(capturedSecond);
            capturedThird.sizeMap.remove(capturedSecond);
        };
    }
}
