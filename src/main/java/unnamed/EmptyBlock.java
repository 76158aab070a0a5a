package unnamed;

/** Placement block of a layout with no children: nothing to place. Built as kind 2. */
public final class EmptyBlock implements ActionFunction {
    public final byte kind;

    public EmptyBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
