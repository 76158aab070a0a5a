package unnamed;

/** The semantics of a switch that cannot be toggled (kind 1): only whether it is checked. */
public final class ToggleSemantics implements ActionFunction {
    public static final PropertyKey TOGGLEABLE_STATE = new PropertyKey("ToggleableState");
    public final byte kind;
    public boolean checked;

    public ToggleSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        ((PropertyReceiver) receiver).set(TOGGLEABLE_STATE, this.checked);
        return Unit.INSTANCE;
    }
}
