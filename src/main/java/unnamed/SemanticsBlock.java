package unnamed;

/** Semantics properties block (kind 14): marks the node as a group of selectable items. */
public final class SemanticsBlock implements ActionFunction {
    public final byte kind;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((PropertyReceiver) receiver).set(PropertyKeys.selectableGroup, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
