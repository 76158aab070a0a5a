package unnamed;

/**
 * The size animation of content that changes between states: kind 0 gives the spec of a segment
 * (a spring of whole pixels); kind 1 the size of a state's content (packed ints, boxed): the size
 * just measured for the target state, else the size last recorded for that state, else 0.
 */
public final class SizeLambda implements ActionFunction {
    public final byte kind;
    public CachedMeasurePolicy node;
    public long targetSize;

    public SizeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (this.kind == 0) {
            return Transitions.defaults.pixelSpec;
        }
        if (Comparisons.equal(value, this.node.transition.targetStateValue.getValue())) {
            return PackedSize.box(this.targetSize);
        }
        Object recorded = this.node.owner.sizeMap.get(value);
        return recorded != null ? ((MutableValue) recorded).getValue() : PackedSize.box(0L);
    }
}
