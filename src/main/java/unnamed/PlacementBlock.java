package unnamed;

/** Placement block that places its measured child at the start corner. */
public final class PlacementBlock implements ActionFunction {
    public Placeable placeable;

    @Override
    public final Object invoke(Object placementScope) {
        ((PlacementScope) placementScope).placeRelative(placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
