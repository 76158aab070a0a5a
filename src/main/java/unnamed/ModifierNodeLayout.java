/*
 * Measures, places and hit-tests a layout node by handing work to the node's measure policy and
 * node state. Intrinsic sizes come from the policy reached through the node's host binding.
 * measure records constraints, resets child usage and stores the policy's result.
 * readAlignmentLine goes to the lookahead delegate when there is one, and otherwise lays out
 * children to fill the node's alignment-line map.
 */
package unnamed;

public final class ModifierNodeLayout extends ValueData {
    public static final PaintWrapper DEFAULT_PAINT;
    public TailNode coordinator;
    public LookaheadMeasurable delegate;

    static {
        // One paint is built at class load and shared by all instances.
        PaintWrapper paint = Paints.create();
        paint.setColor(-281474976710656L);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        DEFAULT_PAINT = paint;
    }

    public ModifierNodeLayout(LayoutNode node) {
        super(node);
    }

    @Override
    public final void ensureDelegate() {
        // The delegate is created at most once, and getDelegate returns null until this has run.
        if (this.delegate == null) {
            this.delegate = new LookaheadMeasurable(this);
        }
    }

    @Override
    public final LookaheadBase getDelegate() {
        return this.delegate;
    }

    @Override
    public final Frame getCoordinator() {
        return this.coordinator;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // All four intrinsic methods follow this pattern: take the binding's lazy target policy
        // and pass it the head of the primary node's chain together with that node's child
        // measurables.
        HostBinding measureResult = layoutNode.getHostBinding();
        MeasurePolicy measurer = measureResult.getLazyTarget();
        LayoutNode node = (LayoutNode) measureResult.primary;
        return measurer.minIntrinsicWidth(node.nodeChain.head, node.getChildMeasurables(), height);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are recorded before the policy runs.
        setConstraints(constraints);
        LayoutNode layoutNode = this.layoutNode;
        NodeVector children = layoutNode.getMeasureChildren();
        Object[] items = children.content;
        int size = children.size;
        // Every measure child is marked NotUsed before the policy measures, so usage left over
        // from an earlier pass does not carry into this one.
        for (int index = 0; index < size; index++) {
            ((LayoutNode) items[index]).nodeState.usage = UsageState.NotUsed;
        }
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), constraints));
        // The result is stored before onMeasured runs, and this object is returned as the
        // placeable.
        onMeasured();
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        HostBinding intrinsicMeasureResult = layoutNode.getHostBinding();
        MeasurePolicy measurer = intrinsicMeasureResult.getLazyTarget();
        LayoutNode node = (LayoutNode) intrinsicMeasureResult.primary;
        return measurer.minIntrinsicHeight(node.nodeChain.head, node.getChildMeasurables(), width);
    }

    @Override
    public final void hitTestChildren(HitTestSource hitTestSource, long pointerPosition, HitResult hitTestResult, int pointerType, boolean isTouchEvent) {
        LayoutNode layoutNode = this.layoutNode;
        boolean hit = false;
        if (hitTestSource.isEligible(layoutNode)) {
            // The node counts as hit if the pointer is inside its bounds or, for pointer type 1,
            // if the touch-target distance is finite. Masking off the sign and comparing against
            // 0x7F800000 (the bit pattern of infinity) rejects both infinity and NaN. A hit found
            // only through the touch target passes isTouchEvent as false to the children.
            if (isPointerInBounds(pointerPosition)) {
                hit = true;
            } else if (pointerType == 1 && (Float.floatToRawIntBits(touchTargetDistance(pointerPosition, minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                // A finite distance means the pointer is inside the minimum touch target
                isTouchEvent = false;
                hit = true;
            }
        }

        if (hit) {
            // The result's index is saved here and restored once the children are done, so child
            // tests do not change the index the caller sees.
            int listCount = hitTestResult.index;
            NodeVector children = layoutNode.getChildren();
            Object[] items = children.content;

            // Children are visited from the last index down, and unplaced ones are skipped.
            for (int index = children.size - 1; index >= 0; index--) {
                LayoutNode childNode = (LayoutNode) items[index];
                if (childNode.isPlaced()) {
                    hitTestSource.hitTestChild(childNode, pointerPosition, hitTestResult, pointerType, isTouchEvent);
                    long distance = hitTestResult.bestDistance();
                    // The loop stops after the first child whose best distance has a negative high
                    // float, flag A set, flag B clear, and that the source does not report as
                    // consumed.
                    if (LayoutUtils.unpackHighFloat(distance) < 0.0F && LayoutUtils.isFlagASet(distance) && !LayoutUtils.isFlagBSet(distance) && !hitTestSource.isConsumed(hitTestResult, childNode)) {
                        break;
                    }
                }
            }

            hitTestResult.index = listCount;
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        HostBinding intrinsicMeasureResult = layoutNode.getHostBinding();
        MeasurePolicy measurer = intrinsicMeasureResult.getLazyTarget();
        LayoutNode node = (LayoutNode) intrinsicMeasureResult.primary;
        return measurer.maxIntrinsicHeight(node.nodeChain.head, node.getChildMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        HostBinding measureResult = layoutNode.getHostBinding();
        MeasurePolicy measurer = measureResult.getLazyTarget();
        LayoutNode node = (LayoutNode) measureResult.primary;
        return measurer.maxIntrinsicWidth(node.nodeChain.head, node.getChildMeasurables(), height);
    }

    @Override
    public final void placeAt(long position, float zIndex, ActionFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // Node state is told about placement only when the placement is not shallow.
        if (!shallowPlacing) {
            LayoutNode node = this.layoutNode;
            node.nodeState.onPlaced();
        }
    }

    @Override
    public final int readAlignmentLine(ContentHolder alignmentLine) {
        LookaheadMeasurable delegate = this.delegate;
        if (delegate != null) {
            return delegate.readAlignmentLine(alignmentLine);
        } else {
            NodeState nodeState = this.layoutNode.nodeState;
            Gate gate = nodeState.gate;
            // Usage is recorded only outside layout. During measuring, a dirty gate also marks
            // layout and alignment as pending. In any other stage, use during layout is recorded
            // instead.
            if (!nodeState.inLayout) {
                if (nodeState.stage == LayoutStage.Measuring) {
                    gate.usedDuringMeasure = true;
                    if (gate.dirty) {
                        nodeState.layoutPending = true;
                        nodeState.alignmentPending = true;
                    }
                } else {
                    gate.usedDuringLayout = true;
                }
            }

            PlacementState placementState = nodeState.getPlacementState();
            // The aligning flag is set while children are laid out and then put back to its
            // earlier value, so a nested call does not clear an outer one.
            boolean previous = placementState.aligning;
            placementState.aligning = true;
            nodeState.layoutChildren();
            placementState.aligning = previous;
            Integer value = (Integer) gate.lineMap.get(alignmentLine);
            // A line missing from the map yields Integer.MIN_VALUE.
            return value != null ? value : Integer.MIN_VALUE;
        }
    }
}
