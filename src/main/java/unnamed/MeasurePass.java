package unnamed;

/**
 * Main-pass measure state of a layout node: pending work, how the parent used it in its last
 * measure, its parent data and alignment-line flags.
 */
public final class MeasurePass {
    public LayoutPassState owner;
    public boolean measurePending;
    public boolean layoutPending;
    public boolean layingOutChildren;
    public boolean remeasureRequested;
    public Object parentData;
    public boolean parentDataDirty = true;
    public UsageState measureStatus = UsageState.NotUsed;
    public final LayoutFlags flags = new LayoutFlags();
    public boolean isDetached;

    public final LayoutNode getNode() {
        return this.owner.layoutNode;
    }

    /** Alignment lines changed: the parent's lines are recomputed at its next layout. */
    public final void markChanged() {
        this.flags.measureDirty = true;
        LayoutNode parent = getNode().parent();
        if (parent != null) {
            MeasurePass parentPass = parent.passState.layoutNodeState;
            if (parentPass != null) {
                parentPass.flags.measureDirty = true;
            }
        }
    }

    /** Forgets how the children were measured, before the node measures them again. */
    public final void releaseAll() {
        NodeVector children = getNode().getChildren();
        for (int index = 0; index < children.size; index++) {
            MeasurePass pass = ((LayoutNode) children.content[index]).passState.layoutNodeState;
            if (pass != null) {
                pass.measureStatus = UsageState.NotUsed;
            }
        }
    }
}
