package unnamed;

import java.util.List;

/**
 * Measure policy of an animated enter/exit child: its children are stacked at the top start, it
 * takes the size of the largest, and it records that size in sizeHolder for the animation.
 */
public final class MeasurePolicyHolder extends MeasurePolicy {
    public SizeHolder sizeHolder;

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        final Placeable[] placeables = new Placeable[measurables.size()];
        int width = 0;
        int height = 0;
        for (int index = 0; index < placeables.length; index++) {
            Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
            placeables[index] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        this.sizeHolder.size.setValue(PackedSize.box(((long) width << 32) | (height & 4294967295L)));
        return scope.layout(width, height, null, new ActionFunction() {
            @Override
            public Object invoke(Object placementScope) {
                for (Placeable placeable : placeables) {
                    PlacementScope.place((PlacementScope) placementScope, placeable, 0, 0);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
