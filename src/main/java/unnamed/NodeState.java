package unnamed;

/**
 * Measure-and-place state of one layout node: the pass it is in, how its parent used it, its
 * alignment lines, and whether its children still need placing.
 */
public final class NodeState {
    public LayoutNode layoutNode;
    public Object key;
    public UsageState usage = UsageState.NotUsed;
    public LayoutStage stage = LayoutStage.Idle;
    public final Gate gate = new Gate();
    public final PlacementState placementState = new PlacementState();
    public boolean inLayout;
    public boolean layoutPending = true;
    public boolean alignmentPending;

    public final PlacementState getPlacementState() {
        return placementState;
    }

    /** Places the children from the last measure result when a layout is pending. */
    public final void layoutChildren() {
        if (!layoutPending) {
            return;
        }
        LayoutNode node = this.layoutNode;
        inLayout = true;
        stage = LayoutStage.LayingOut;
        for (int i = 0; i < node.children.size; i++) {
            ((LayoutNode) node.children.content[i]).placed = false;
        }
        node.innerCoordinator.getMeasureResult().flush();
        stage = LayoutStage.Idle;
        inLayout = false;
        layoutPending = false;
        alignmentPending = false;
        gate.dirty = false;
    }

    /** Called when the node has been placed by its parent; lays out its children in turn. */
    public final void onPlaced() {
        layoutNode.placed = true;
        usage = UsageState.InLayoutBlock;
        layoutPending = true;
        layoutChildren();
    }
}
