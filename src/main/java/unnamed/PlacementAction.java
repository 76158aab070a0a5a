package unnamed;

/** Placement block of a layout with no children: nothing to place. Built as kind 22. */
public final class PlacementAction implements ActionFunction {
    public final byte kind;

    public PlacementAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
