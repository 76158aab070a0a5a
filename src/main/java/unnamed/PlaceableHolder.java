package unnamed;

/** Placement block that places one placeable at the origin (kind 9). */
public final class PlaceableHolder implements ActionFunction {
    public final byte kind;
    public Placeable placeable;

    public PlaceableHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        PlacementScope.place((PlacementScope) placementScope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
