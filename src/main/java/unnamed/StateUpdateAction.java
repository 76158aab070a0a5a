package unnamed;

/**
 * Kind 1: an edited text goes into state.
 */
public final class StateUpdateAction implements ActionFunction {
    public final byte kind;
    public StateHolder state;

    public StateUpdateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
