package unnamed;

import java.util.List;

/** Placement block that places every placeable at the origin (kind 2). */
public final class MultiPlaceable implements ActionFunction {
    public final byte kind;
    public List placeables;

    public MultiPlaceable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        List placeables = this.placeables;
        for (int i = 0; i < placeables.size(); i++) {
            PlacementScope.place((PlacementScope) placementScope, (Placeable) placeables.get(i), 0, 0);
        }
        return Unit.INSTANCE;
    }
}
