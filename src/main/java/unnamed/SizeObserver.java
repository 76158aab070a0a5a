package unnamed;

/** The modifier that keeps its node's measured height in px in height (ScrollOffsetElement). */
public final class SizeObserver extends ModifierNodeElement {
    public final IntStateHolder height;

    public SizeObserver(IntStateHolder height) {
        this.height = height;
    }

    @Override
    public final Frame createNode() {
        ScrollOffsetElement node = new ScrollOffsetElement();
        updateNode(node);
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        ((ScrollOffsetElement) node).onResize = new Evaluator() {
            @Override
            public Object invoke(Object size) {
                ((IntState) height).setIntValue((int) (((PackedSize) size).packed & 0xFFFFFFFFL));
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SizeObserver && ((SizeObserver) other).height == height;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(height);
    }
}
