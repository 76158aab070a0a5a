package unnamed;

/**
 * What a hit test looks for, by kind: 0 pointer-input nodes, 1 semantics nodes. It decides which
 * layout nodes take part and tests a child through its modifier chain.
 */
public final class HitTestSource {
    public final byte kind;

    public HitTestSource(byte kind) {
        this.kind = kind;
    }

    /** Semantics tests skip nodes without semantics; pointer tests take every node. */
    public final boolean isEligible(LayoutNode node) {
        return kind == 0 || node.collapsedSemantics() != null;
    }

    public final void hitTestChild(LayoutNode node, long pointerPosition, HitResult result, int pointerType, boolean isTouchEvent) {
        node.nodeChain.outerCoordinator.hitTest(this, pointerPosition, result, pointerType, isTouchEvent);
    }

    /** A semantics node that clears its children's semantics takes the hit from the nodes under it. */
    public final boolean isConsumed(HitResult result, LayoutNode node) {
        if (kind == 0) {
            return node.interopViewHolder != null;
        }
        ScopeNode config = node.collapsedSemantics();
        return config != null && config.isClearingSemantics;
    }
}
