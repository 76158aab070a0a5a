package unnamed;

/**
 * Kind 4: a tap on a colour row; state then holds the preference key of the colour being edited.
 */
public final class PrefUpdateAction implements NoArgFunction {
    public final byte kind;
    public String prefKey;
    public StateHolder state;

    public PrefUpdateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(prefKey);
        return Unit.INSTANCE;
    }
}
