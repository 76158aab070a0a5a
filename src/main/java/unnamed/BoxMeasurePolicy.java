/*
 * Measures the children of a box-style container and reports a size equal to the larger of the
 * constraint width/height and the largest child. With no children it uses the constraint size
 * alone. With one child it measures that child directly. With several children it first measures
 * ordinary children to fix the size, then measures children whose BoxChildData sets
 * matchParentSize against that size. The returned placement object carries the placeables, scope,
 * size and this policy, so placing happens later from that captured state. equals and hashCode
 * compare only alignment and the propagate flag.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class BoxMeasurePolicy extends MeasurePolicy
{
    public final Alignment alignment;
    /**
     * When false, children get the constraints with bits 2 through 32 of the packed long cleared.
     * When true, they get the constraints unchanged.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(final Alignment alignment, final boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxMeasurePolicy)) {
            return false;
        }
        final BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy)o;
        return Comparisons.areEqual(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }

    @Override
    public final LayoutResult measure(final MeasureScope measureScope, final List list, final long n) {
        // Empty input still produces a layout of the constraint size, with a fixed placement
        // action of kind 22.
        if (list.isEmpty()) {
            return measureScope.layout(PackedSizeUtils.unpackWidth(n), PackedSizeUtils.unpackHeight(n), EmptyLines.EMPTY, new PlacementAction((byte) 22));
        }
        long n2;
        if (this.propagateMinConstraints) {
            n2 = n;
        }
        else {
            n2 = (n & ~0x1fffffffcL);
        }
        if (list.size() == 1) {
            final Measurable measurable = (Measurable)list.get(0);
            final Object parentData = measurable.getParentData();
            final BoxChildData boxChildData = parentData instanceof BoxChildData ? (BoxChildData)parentData : null;
            int maxWidth;
            int maxHeight;
            Placeable measure;
            // An ordinary child measures with the possibly reduced constraints and can grow the
            // box. Example: constraint width 50 and a child 80 wide give width 80.
            if (boxChildData == null || !boxChildData.matchParentSize) {
                measure = measurable.measure(n2);
                maxWidth = Math.max(PackedSizeUtils.unpackWidth(n), measure.width);
                maxHeight = Math.max(PackedSizeUtils.unpackHeight(n), measure.height);
            }
            else {
                maxWidth = PackedSizeUtils.unpackWidth(n);
                maxHeight = PackedSizeUtils.unpackHeight(n);
                final int unpackWidth = PackedSizeUtils.unpackWidth(n);
                final int unpackHeight = PackedSizeUtils.unpackHeight(n);
                // Builds a message such as "width(-1) and height(5) must be >= 0" when either
                // dimension is negative, before the fixed constraints are built.
                if (unpackWidth < 0 || unpackHeight < 0) {
                    final StringBuilder sb = new StringBuilder("width(");
                    sb.append(unpackWidth);
                    sb.append(") and height(");
                    sb.append(unpackHeight);
                    sb.append(") must be >= 0");
                    Preconditions.check(sb.toString());
                }
                // A matching child alone gets exact constraints equal to the constraint size, so
                // it never enlarges the box.
                measure = measurable.measure(ConstraintUtil.fixed(unpackWidth, unpackWidth, unpackHeight, unpackHeight));
            }
            final DrawOperation drawOperation = new DrawOperation();
            drawOperation.placeable = measure;
            drawOperation.measurable = measurable;
            drawOperation.scope = measureScope;
            drawOperation.width = maxWidth;
            drawOperation.height = maxHeight;
            drawOperation.policy = this;
            // Orders the field stores above before the object is handed to layout.
            VarHandle.storeStoreFence();
            return measureScope.layout(maxWidth, maxHeight, EmptyLines.EMPTY, drawOperation);
        }
        final Placeable[] array = new Placeable[list.size()];
        // The holders are later given to the placement block, which therefore reads the final
        // width and height.
        final IntHolder intHolder = new IntHolder();
        intHolder.value = PackedSizeUtils.unpackWidth(n);
        final IntHolder intHolder2 = new IntHolder();
        intHolder2.value = PackedSizeUtils.unpackHeight(n);
        final int size = list.size();
        boolean hasMatchParentSize = false;
        for (int i = 0; i < size; ++i) {
            final Measurable measurable3 = (Measurable)list.get(i);
            final Object parentData3 = measurable3.getParentData();
            final BoxChildData boxChildData3 = parentData3 instanceof BoxChildData ? (BoxChildData)parentData3 : null;
            if (boxChildData3 == null || !boxChildData3.matchParentSize) {
                final Placeable measure4 = measurable3.measure(n2);
                array[i] = measure4;
                intHolder.value = Math.max(intHolder.value, measure4.width);
                intHolder2.value = Math.max(intHolder2.value, measure4.height);
            }
            else {
                // Matching children are skipped here, leaving null slots in the array until the
                // second pass fills them.
                hasMatchParentSize = true;
            }
        }
        if (hasMatchParentSize) {
            final int maxWidth2 = intHolder.value;
            // An unbounded size of Integer.MAX_VALUE gets a minimum of 0. Otherwise minimum equals
            // maximum. Example: widest child 120 gives 120..120.
            final int minWidth2 = maxWidth2 != Integer.MAX_VALUE ? maxWidth2 : 0;
            final int maxHeight2 = intHolder2.value;
            final long packed = ConstraintUtil.packed(minWidth2, maxWidth2, maxHeight2 != Integer.MAX_VALUE ? maxHeight2 : 0, maxHeight2);
            final int size2 = list.size();
            for (int j = 0; j < size2; ++j) {
                final Measurable measurable2 = (Measurable)list.get(j);
                final Object parentData2 = measurable2.getParentData();
                final BoxChildData boxChildData2 = parentData2 instanceof BoxChildData ? (BoxChildData)parentData2 : null;
                if (boxChildData2 != null && boxChildData2.matchParentSize) {
                    array[j] = measurable2.measure(packed);
                }
            }
        }
        // The box size is decided before the second pass, so matching children cannot change it.
        final int width = intHolder.value;
        final int height = intHolder2.value;
        final BoxPlacementBlock placementBlock = new BoxPlacementBlock((byte) 1);
        placementBlock.placeables = array;
        placementBlock.measurables = list;
        placementBlock.scope = measureScope;
        placementBlock.width = intHolder;
        placementBlock.height = intHolder2;
        placementBlock.policy = this;
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, EmptyLines.EMPTY, placementBlock);
    }
}
