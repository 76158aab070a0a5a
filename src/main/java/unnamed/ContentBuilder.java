package unnamed;

import java.util.List;

/**
 * Measure policy of a surface's content: every child gets the surface's constraints, the surface
 * takes the size of its largest child, and children are placed at the top start.
 */
public final class ContentBuilder extends MeasurePolicy {
    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        final Placeable[] placeables = new Placeable[measurables.size()];
        int width = PackedSizeUtils.minWidth(constraints);
        int height = PackedSizeUtils.minHeight(constraints);
        for (int index = 0; index < placeables.length; index++) {
            Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
            placeables[index] = placeable;
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
        }
        return scope.layout(width, height, null, new ActionFunction() {
            @Override
            public Object invoke(Object placementScope) {
                for (Placeable placeable : placeables) {
                    ((PlacementScope) placementScope).placeRelative(placeable, 0, 0);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
