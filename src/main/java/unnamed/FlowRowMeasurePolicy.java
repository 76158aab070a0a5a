package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures a flow row: children fill a line left to right and wrap to a new line when the next
 * one would pass the max width. Lines are arranged by the policy's arrangements, and each child
 * is aligned vertically within its line.
 */
public final class FlowRowMeasurePolicy extends MeasurePolicy {
    public FlowPolicy policy;

    @Override
    public final LayoutResult measure(final MeasureScope scope, List measurables, long constraints) {
        final FlowPolicy policy = this.policy;
        int maxWidth = PackedSizeUtils.maxWidth(constraints);
        int maxHeight = PackedSizeUtils.maxHeight(constraints);
        int mainSpacing = scope.roundToPx(policy.mainAxisSpacing);
        int crossSpacing = scope.roundToPx(policy.crossAxisSpacing);
        long childConstraints = PackedSizeUtils.create(0, maxWidth, 0, maxHeight);
        final ArrayList lines = new ArrayList();
        ArrayList line = new ArrayList();
        int lineWidth = 0;
        for (int index = 0; index < measurables.size(); index++) {
            Placeable placeable = ((Measurable) measurables.get(index)).measure(childConstraints);
            int next = line.isEmpty() ? placeable.width : lineWidth + mainSpacing + placeable.width;
            if (!line.isEmpty() && next > maxWidth) {
                lines.add(line);
                line = new ArrayList();
                next = placeable.width;
            }
            line.add(placeable);
            lineWidth = next;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        int lineCount = lines.size();
        final int[] lineHeights = new int[lineCount];
        int contentWidth = 0;
        int contentHeight = 0;
        for (int index = 0; index < lineCount; index++) {
            List items = (List) lines.get(index);
            int width = mainSpacing * (items.size() - 1);
            int height = 0;
            for (int item = 0; item < items.size(); item++) {
                Placeable placeable = (Placeable) items.get(item);
                width += placeable.width;
                height = Math.max(height, placeable.height);
            }
            lineHeights[index] = height;
            contentWidth = Math.max(contentWidth, width);
            contentHeight += height + (index > 0 ? crossSpacing : 0);
        }
        final int width = ConstraintMath.constrainWidth(contentWidth, constraints);
        int height = ConstraintMath.constrainHeight(contentHeight, constraints);
        final int[] lineTops = new int[lineCount];
        policy.verticalArrangement.arrangeRtl(scope, height, lineHeights, lineTops);
        return scope.layout(width, height, null, new ActionFunction() {
            @Override
            public Object invoke(Object placementScope) {
                for (int index = 0; index < lines.size(); index++) {
                    List items = (List) lines.get(index);
                    int[] sizes = new int[items.size()];
                    for (int item = 0; item < sizes.length; item++) {
                        sizes[item] = ((Placeable) items.get(item)).width;
                    }
                    int[] positions = new int[sizes.length];
                    policy.horizontalArrangement.arrange(scope, width, sizes, scope.getLayoutDirection(), positions);
                    for (int item = 0; item < sizes.length; item++) {
                        Placeable placeable = (Placeable) items.get(item);
                        int y = lineTops[index] + policy.crossAxisAlignment.align(placeable.height, lineHeights[index]);
                        PlacementScope.place((PlacementScope) placementScope, placeable, positions[item], y);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }
}
