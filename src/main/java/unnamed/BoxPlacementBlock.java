package unnamed;

import java.util.List;

/** Places each measured box child by its own alignment or the box's (kind 1). */
public final class BoxPlacementBlock implements ActionFunction {
    public final byte kind;
    public Placeable[] placeables;
    public List measurables;
    public MeasureScope scope;
    public IntHolder width;
    public IntHolder height;
    public BoxMeasurePolicy policy;

    public BoxPlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object placementScope) {
        Placeable[] placeables = this.placeables;
        for (int i = 0; i < placeables.length; i++) {
            ComposeDefaults.placeWithLookup((PlacementScope) placementScope, placeables[i], (Measurable) measurables.get(i),
                    scope.getLayoutDirection(), width.value, height.value, policy.alignment);
        }
        return Unit.INSTANCE;
    }
}
