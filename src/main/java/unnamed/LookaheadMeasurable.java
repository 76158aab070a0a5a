/*
 * Measures, reads alignment lines and answers intrinsic queries on behalf of the owner's layout
 * node. measureAt runs measureInternal and clears every child's measure status. It then measures
 * through the node's measure policy, stores the result and returns itself as the Placeable.
 * readAlignmentLine marks the node's flags for the current layout phase, refreshes through
 * markChanged with the lookahead cache briefly forced on, and reads the line from the refreshed
 * map. The intrinsic methods ask the policy taken from the node's host binding.
 */
package unnamed;

public final class LookaheadMeasurable extends LookaheadBase {
    @Override
    public final Placeable measureAt(long constraints) {
        measureInternal(constraints);
        ValueData owner = this.owner;
        NodeVector children = owner.layoutNode.getChildren();
        Object[] content = children.content;
        int size = children.size;
        // Statuses left from an earlier pass are cleared to NotUsed before the policy measures any
        // child.
        for (int i = 0; i < size; i++) {
            MeasurePass measurer = ((LayoutNode) content[i]).passState.layoutNodeState;
            measurer.measureStatus = UsageState.NotUsed;
        }
        LayoutNode node = owner.layoutNode;
        setResult(node.measurePolicy.measure(this, node.getChildMeasurables(), constraints));
        return this;
    }

    @Override
    public final void releaseMeasurements() {
        MeasurePass measurer = this.owner.layoutNode.passState.layoutNodeState;
        measurer.releaseAll();
    }

    @Override
    public final int readAlignmentLine(ContentHolder alignmentLine) {
        MeasurePass measurer = this.owner.layoutNode.passState.layoutNodeState;
        LayoutFlags flags = measurer.flags;
        // A detached measurer skips the dirty marking. During LookaheadMeasuring only
        // lookaheadDirty is set, plus lookaheadSettled and remeasurePending when a lookahead is
        // already pending; any other phase sets measureDirty.
        if (!measurer.isDetached) {
            LayoutPassState state = measurer.owner;
            if (state.layoutState == LayoutPhase.LookaheadMeasuring) {
                flags.lookaheadDirty = true;
                if (flags.lookaheadPending) {
                    state.lookaheadSettled = true;
                    state.remeasurePending = true;
                }
            } else {
                flags.measureDirty = true;
            }
        }
        // Force the cache on while recomputing, then restore the previous setting
        LookaheadPass lookaheadSnapshot = measurer.owner.lookaheadDelegate;
        // Without a lookahead delegate, previousCache stays null and nothing is forced; a delegate
        // found only at the final read is restored to false.
        Boolean previousCache;
        if (lookaheadSnapshot != null) {
            previousCache = lookaheadSnapshot.hasCache;
        } else {
            previousCache = null;
        }
        LookaheadPass lookaheadSnapshot2 = measurer.owner.lookaheadDelegate;
        if (lookaheadSnapshot2 != null) {
            lookaheadSnapshot2.hasCache = true;
        }
        measurer.markChanged();
        LookaheadPass lookaheadSnapshot3 = measurer.owner.lookaheadDelegate;
        if (lookaheadSnapshot3 != null) {
            lookaheadSnapshot3.hasCache = previousCache != null ? previousCache.booleanValue() : false;
        }
        Integer num = (Integer) flags.alignmentLines.get(alignmentLine);
        int line;
        // An alignment line absent from the map yields Integer.MIN_VALUE, which is also the value
        // recorded.
        if (num != null) {
            line = num;
        } else {
            line = Integer.MIN_VALUE;
        }
        LayoutTracer.record(line, alignmentLine);
        return line;
    }

    @Override
    public final int minIntrinsicWidth(int constraints) {
        // Intrinsics take both the policy and the child list from the host binding, whose primary
        // is cast to LayoutNode, rather than from owner.layoutNode.
        HostBinding outerWrapper = this.owner.layoutNode.getHostBinding();
        MeasurePolicy policy = outerWrapper.getLazyTarget();
        LayoutNode node = (LayoutNode) outerWrapper.primary;
        return policy.minIntrinsicWidth(this, node.getChildMeasurables(), constraints);
    }

    @Override
    public final int minIntrinsicHeight(int constraints) {
        HostBinding outerWrapper = this.owner.layoutNode.getHostBinding();
        MeasurePolicy policy = outerWrapper.getLazyTarget();
        LayoutNode node = (LayoutNode) outerWrapper.primary;
        return policy.minIntrinsicHeight(this, node.getChildMeasurables(), constraints);
    }

    @Override
    public final int maxIntrinsicWidth(int constraints) {
        HostBinding outerWrapper = this.owner.layoutNode.getHostBinding();
        MeasurePolicy policy = outerWrapper.getLazyTarget();
        LayoutNode node = (LayoutNode) outerWrapper.primary;
        return policy.maxIntrinsicWidth(this, node.getChildMeasurables(), constraints);
    }

    @Override
    public final int maxIntrinsicHeight(int constraints) {
        HostBinding outerWrapper = this.owner.layoutNode.getHostBinding();
        MeasurePolicy policy = outerWrapper.getLazyTarget();
        LayoutNode node = (LayoutNode) outerWrapper.primary;
        return policy.maxIntrinsicHeight(this, node.getChildMeasurables(), constraints);
    }

    public LookaheadMeasurable(ValueData owner) {
        super(owner);
    }
}
