package unnamed;

/** Placement block that places one placeable at the start corner, mirrored in RTL (kind 8). */
public final class PlacementLambda implements ActionFunction {
    public final byte kind;
    public Placeable placeable;

    public PlacementLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        ((PlacementScope) placementScope).placeRelative(placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
