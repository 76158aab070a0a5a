package unnamed;

public final class LookaheadMeasurable extends LookaheadBase {
    @Override
    public final MeasuredItem measureAt(long constraints) {
        measureInternal(constraints);
        ValueData owner = this.owner;
        NodeVector children = owner.node.getChildren();
        Object[] content = children.content;
        int size = children.size;
        // Each child's usage is reset before the measure policy runs.
        for (int i = 0; i < size; i++) {
            NodeMeasurer measurer = ((UiNode) content[i]).measurePass.measurer;
            measurer.measureStatus = UsageState.NotUsed;
        }
        UiNode node = owner.node;
        setResult(node.measurePolicy.measure(this, node.getConstraints(), constraints));
        return this;
    }

    @Override
    public final void releaseMeasurements() {
        NodeMeasurer measurer = this.owner.node.measurePass.measurer;
        measurer.releaseAll();
    }

    @Override
    public final int readAlignmentLine(ContentHolder alignmentLine) {
        NodeMeasurer measurer = this.owner.node.measurePass.measurer;
        LayoutFlags flags = measurer.flags;
        // Marks alignment lines dirty for the current phase. Detached measurers are skipped.
        if (!measurer.isDetached) {
            LookaheadState state = measurer.state;
            if (state.phase == Phase.LookaheadMeasuring) {
                flags.lookaheadDirty = true;
                // A pending lookahead is also flagged as settled and needing remeasure.
                if (flags.lookaheadPending) {
                    state.lookaheadSettled = true;
                    state.remeasurePending = true;
                }
            } else {
                flags.measureDirty = true;
            }
        }
        // Force the cache on while recomputing, then restore the previous setting
        PlacementSnapshot lookaheadSnapshot = measurer.getNode().lookaheadSnapshot;
        Boolean previousCache;
        if (lookaheadSnapshot != null) {
            // A missing snapshot means false is restored afterwards.
            previousCache = lookaheadSnapshot.hasCache;
        } else {
            previousCache = null;
        }
        PlacementSnapshot lookaheadSnapshot2 = measurer.getNode().lookaheadSnapshot;
        if (lookaheadSnapshot2 != null) {
            lookaheadSnapshot2.hasCache = true;
        }
        measurer.markChanged();
        PlacementSnapshot lookaheadSnapshot3 = measurer.getNode().lookaheadSnapshot;
        if (lookaheadSnapshot3 != null) {
            lookaheadSnapshot3.hasCache = previousCache != null ? previousCache.booleanValue() : false;
        }
        Integer num = (Integer) flags.alignmentLines.get(alignmentLine);
        int line;
        if (num != null) {
            line = num;
        } else {
            // Integer.MIN_VALUE when the line is not present.
            line = Integer.MIN_VALUE;
        }
        LayoutTracer.record(line, alignmentLine);
        return line;
    }

    @Override
    public final int minIntrinsicWidth(int constraints) {
        // Intrinsics delegate to the outer wrapper's policy, using the node density and
        // constraints.
        WrapperChain outerWrapper = this.owner.node.getOuterWrapper();
        SpecPolicy policy = outerWrapper.getLazyTarget();
        UiNode node = (UiNode) outerWrapper.primary;
        return policy.minWidth(node.layoutContext.density, node.getConstraints(), constraints);
    }

    @Override
    public final int minIntrinsicHeight(int constraints) {
        WrapperChain outerWrapper = this.owner.node.getOuterWrapper();
        SpecPolicy policy = outerWrapper.getLazyTarget();
        UiNode node = (UiNode) outerWrapper.primary;
        return policy.minHeight(node.layoutContext.density, node.getConstraints(), constraints);
    }

    @Override
    public final int maxIntrinsicWidth(int constraints) {
        WrapperChain outerWrapper = this.owner.node.getOuterWrapper();
        SpecPolicy policy = outerWrapper.getLazyTarget();
        UiNode node = (UiNode) outerWrapper.primary;
        return policy.maxWidth(node.layoutContext.density, node.getConstraints(), constraints);
    }

    @Override
    public final int maxIntrinsicHeight(int constraints) {
        WrapperChain outerWrapper = this.owner.node.getOuterWrapper();
        SpecPolicy policy = outerWrapper.getLazyTarget();
        UiNode node = (UiNode) outerWrapper.primary;
        return policy.maxHeight(node.layoutContext.density, node.getConstraints(), constraints);
    }

    public LookaheadMeasurable(ValueData owner) {
        super(owner);
    }
}
