/*
 * Measure policy whose kind 0 measures every child with the incoming constraints and sizes itself
 * to the largest, while any other kind throws IllegalStateException. UNDEFINED is built with kind
 * 0, so it measures rather than throwing.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy extends MeasurePolicy {
    public static final UndefinedMeasurePolicy UNDEFINED = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", (byte) 0);
    public final byte kind;

    public UndefinedMeasurePolicy(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final LayoutResult measure(MeasureScope scope, List list, long l) {
        switch (kind) {
            case 0: {
                int length = list.size();
                Alignment alignment = Alignment.DEFAULT;
                // With no children the layout takes the width and height PackedSizeUtils reads
                // from the constraints l.
                if (length == 0) {
                    return scope.layout(PackedSizeUtils.getWidth(l), PackedSizeUtils.getHeight(l), alignment, new EmptyBlock((byte) 2));
                }
                if (length == 1) {
                    // A single child skips the list allocation; its size is clamped into l by
                    // ConstraintMath.
                    final Placeable placeable = ((Measurable) list.get(0)).measure(l);
                    int width = ConstraintMath.constrainWidth(placeable.width, l);
                    int height = ConstraintMath.constrainHeight(placeable.height, l);
                    PlaceableHolder holder = new PlaceableHolder((byte) 9);
                    holder.placeable = placeable;
                    // The fence orders the placeable write before the holder reaches scope.layout.
                    VarHandle.storeStoreFence();
                    return scope.layout(width, height, alignment, holder);
                }
                ArrayList layoutHolder = new ArrayList(list.size());
                int size = list.size();
                int maxWidth = 0;
                int maxHeight = 0;
                // Every child is measured with the same constraints l; children of 100x40 and
                // 60x80 give 100x80 before clamping into l.
                for (int i = 0; i < size; i++) {
                    final Placeable placeable = ((Measurable) list.get(i)).measure(l);
                    maxWidth = Math.max(placeable.width, maxWidth);
                    maxHeight = Math.max(placeable.height, maxHeight);
                    layoutHolder.add(placeable);
                }
                int width = ConstraintMath.constrainWidth(maxWidth, l);
                int height = ConstraintMath.constrainHeight(maxHeight, l);
                MultiPlaceable multiPlaceable = new MultiPlaceable((byte) 2);
                multiPlaceable.placeables = layoutHolder;
                VarHandle.storeStoreFence();
                return scope.layout(width, height, alignment, multiPlaceable);
            }
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
