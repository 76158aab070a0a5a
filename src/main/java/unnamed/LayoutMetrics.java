package unnamed;

/**
 * Static helpers merged into one holder: label widths and size normalising, and the read of a
 * composition local from a map.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    /** The wider of two text widths. */
    public static float combineWidths(float first, float second) {
        return Math.max(first, second);
    }

    /** A size that is finite and positive, else 0. */
    public static float normalize(float value) {
        return LayoutUtils.normalizeValue(value);
    }

    /** The local's value in map, or its default. */
    public static Object readLocal(CompositionLocalMap map, CompositionLocalKey key) {
        return map.get((LocalKey) key);
    }

    /** modifier, then its content moved by the packed int offset (a PackedSize) that block gives. */
    public static Combinable offsetBy(Combinable modifier, ActionFunction block) {
        return modifier.andThen(new OffsetElement(block));
    }

    /** The element of offsetBy: the block is read while placing, so a change moves without measuring. */
    public static final class OffsetElement extends ModifierNodeElement {
        public final ActionFunction block;

        public OffsetElement(ActionFunction block) {
            this.block = block;
        }

        @Override
        public final Frame createNode() {
            OffsetNode node = new OffsetNode();
            node.block = block;
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((OffsetNode) node).block = block;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof OffsetElement && ((OffsetElement) other).block == block;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(block);
        }
    }

    public static final class OffsetNode extends Frame implements Relayoutable {
        public ActionFunction block;

        @Override
        public final LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, EmptyLinesMap.INSTANCE, new ActionFunction() {
                @Override
                public Object invoke(Object placementArg) {
                    long offset = ((PackedSize) block.invoke(scope)).packed;
                    ((PlacementScope) placementArg).placeRelative(placeable, (int) (offset >> 32), (int) offset);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** The animations of a transition as they stand now; its items are read by index. */
    public static AnimationList snapshot(AnimationList animations) {
        return animations;
    }
}
