package unnamed;

/**
 * Kind 18: closes the key colour picker by clearing its open flag.
 */
public final class DismissAction implements NoArgFunction {
    public final byte kind;
    public StateHolder first;

    public DismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        first.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
