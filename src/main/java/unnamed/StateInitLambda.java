package unnamed;

/**
 * Kind 10: the colour picker's editing flag, starting false.
 */
public final class StateInitLambda implements NoArgFunction {
    public final byte kind;

    public StateInitLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UtilityHelpers.stateOf(Boolean.FALSE);
    }
}
