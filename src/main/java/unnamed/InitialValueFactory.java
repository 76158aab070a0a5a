package unnamed;

/**
 * Kind 24: the key colour picker's open flag, starting closed.
 */
public final class InitialValueFactory implements NoArgFunction {
    public final byte kind;

    public InitialValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UtilityHelpers.stateOf(Boolean.FALSE);
    }
}
