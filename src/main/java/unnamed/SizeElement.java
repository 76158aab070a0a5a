package unnamed;

/**
 * Size modifiers (kind 0: a size in dp, NaN leaving a bound to the incoming constraints; kind 1:
 * a fraction of the available width, and of the height unless it is NaN; kind 2: content at its wanted size, aligned in the space the
 * constraints give).
 */
public final class SizeElement extends ModifierNodeElement {
    public final byte kind;
    public final float width;
    public final float height;
    public final Alignment alignment;

    public SizeElement(byte kind, float width, float height, Alignment alignment) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }

    @Override
    public final Frame createNode() {
        Node node = new Node();
        updateNode(node);
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        ((Node) node).element = this;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement o = (SizeElement) other;
        return o.kind == kind && Float.compare(o.width, width) == 0 && Float.compare(o.height, height) == 0
                && java.util.Objects.equals(o.alignment, alignment);
    }

    @Override
    public final int hashCode() {
        return ((kind * 31 + Float.hashCode(width)) * 31 + Float.hashCode(height)) * 31 + java.util.Objects.hashCode(alignment);
    }

    /** The node: measures its content under the element's constraints and places it. */
    public static final class Node extends Frame implements Relayoutable {
        public SizeElement element;

        @Override
        public final LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            SizeElement e = element;
            int minWidth = PackedSizeUtils.minWidth(constraints);
            int maxWidth = PackedSizeUtils.maxWidth(constraints);
            int minHeight = PackedSizeUtils.minHeight(constraints);
            int maxHeight = PackedSizeUtils.maxHeight(constraints);
            if (e.kind == 0) {
                if (!Float.isNaN(e.width)) {
                    minWidth = maxWidth = ConstraintMath.constrainWidth(scope.roundToPx(e.width), constraints);
                }
                if (!Float.isNaN(e.height)) {
                    minHeight = maxHeight = ConstraintMath.constrainHeight(scope.roundToPx(e.height), constraints);
                }
            } else if (e.kind == 1) {
                if (maxWidth != PackedSizeUtils.INFINITY) {
                    minWidth = maxWidth = Math.max(minWidth, Math.min(maxWidth, Math.round(maxWidth * e.width)));
                }
                if (!Float.isNaN(e.height) && maxHeight != PackedSizeUtils.INFINITY) {
                    minHeight = maxHeight = Math.max(minHeight, Math.min(maxHeight, Math.round(maxHeight * e.height)));
                }
            } else {
                minWidth = 0;
                minHeight = 0;
            }
            Placeable placeable = measurable.measure(PackedSizeUtils.create(minWidth, maxWidth, minHeight, maxHeight));
            int width = e.kind == 2 ? ConstraintMath.constrainWidth(placeable.width, constraints) : placeable.width;
            int height = e.kind == 2 ? ConstraintMath.constrainHeight(placeable.height, constraints) : placeable.height;
            return scope.layout(width, height, EmptyLinesMap.INSTANCE, new ActionFunction() {
                @Override
                public Object invoke(Object scopeArg) {
                    PlacementScope placement = (PlacementScope) scopeArg;
                    if (e.kind == 2) {
                        long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                        long space = (long) width << 32 | height & 0xffffffffL;
                        PlacementScope.placeAt(placement, placeable, e.alignment.place(size, space, placement.getLayoutDirection()));
                    } else {
                        PlacementScope.place(placement, placeable, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
