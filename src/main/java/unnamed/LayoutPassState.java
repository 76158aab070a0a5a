/*
 * Per-node layout bookkeeping: the current phase, pending flags for the main and lookahead passes,
 * and two counters that ripple up the parent chain. Each pair of flags (layoutFlag with
 * layoutRequested, lookaheadFlag with lookaheadRequested) adds at most one to lookaheadLayoutCount
 * or lookaheadMeasureCount. A node's count crossing between zero and nonzero moves its parent's
 * count by one, so a nonzero count means this node or a descendant has a request outstanding. The
 * other methods act on the attached MeasurePass and LookaheadPass, and they read parent data from
 * the node chain's outer coordinator.
 */
package unnamed;

public final class LayoutPassState {
    public LayoutNode layoutNode;
    public boolean measurePending;
    public boolean layoutPending;
    /**
     * Current phase; resolveLayoutState reads it, and remeasureLookahead sets it to
     * LookaheadMeasuring and then back to Idle.
     */
    public LayoutPhase layoutState;
    public boolean lookaheadPending;
    public boolean lookaheadSettled;
    public boolean remeasurePending;
    public int measureCount;
    public int layoutCount;
    public boolean layoutRequested;
    public boolean layoutFlag;
    /**
     * Holds this node's own layout-flag pair (0 or 1) plus one for each child whose count is
     * nonzero.
     */
    public int lookaheadLayoutCount;
    public boolean lookaheadRequested;
    public boolean lookaheadFlag;
    /**
     * Holds this node's own lookahead-flag pair (0 or 1) plus one for each child whose count is
     * nonzero.
     */
    public int lookaheadMeasureCount;
    public MeasurePass layoutNodeState;
    /**
     * May be null; every method that uses it checks for that first.
     */
    public LookaheadPass lookaheadDelegate;
    /** Set when the node's position changed and its position-aware nodes are still to be told. */
    public boolean needsOnPositionedDispatch;

    /**
     * Outer coordinator of the node chain; syncLayoutState reads current parent data through it.
     */
    public final ValueData getRootState() {
        return this.layoutNode.nodeChain.outerCoordinator;
    }

    public final void resolveLayoutState() {
        LayoutNode node = this.layoutNode;
        LayoutPhase state = node.passState.layoutState;
        // During either laying-out phase, the main pass's layingOutChildren decides which flag of
        // the layout pair is raised. It raises layoutRequested through setLayoutPendingFlag, or
        // otherwise layoutFlag through setLayoutRequested.
        if (state == LayoutPhase.LayingOut || state == LayoutPhase.LookaheadLayingOut) {
            if (this.layoutNodeState.layingOutChildren) {
                this.setLayoutPendingFlag(true);
            } else {
                this.setLayoutRequested(true);
            }
        }

        // Only LookaheadLayingOut also marks the lookahead pair; a null delegate is treated as not
        // laying out children.
        if (state == LayoutPhase.LookaheadLayingOut) {
            LookaheadPass delegate = this.lookaheadDelegate;
            if (delegate != null && delegate.layingOutChildren) {
                this.setLookaheadPending(true);
            } else {
                this.setLookaheadRequested(true);
            }
        }
    }

    /**
     * Re-runs the lookahead measure with new constraints and then flags the main pass so it
     * follows up.
     */
    public final void remeasureLookahead(long constraints) {
        LookaheadPass delegate = this.lookaheadDelegate;
        // Without a lookahead delegate this does nothing.
        if (delegate != null) {
            LayoutPassState owner = delegate.owner;
            // The phase reads LookaheadMeasuring only while the measure block runs;
            // lookaheadPending is cleared before measuring, and the constraints are stored on the
            // delegate.
            owner.layoutState = LayoutPhase.LookaheadMeasuring;
            LayoutNode node = owner.layoutNode;
            owner.lookaheadPending = false;
            delegate.constraints = constraints;
            NodeSnapshotObserver snapshotObserver = NodeOwners.ownerOf(node).getSnapshotObserver();
            MeasureBlock block = delegate.measureBlock;
            ObserverCallback callback = snapshotObserver.lookaheadMeasureCallback;
            // The delegate's measure block runs through the owner's snapshot observer, paired with
            // its lookahead measure callback.
            snapshotObserver.observer.observeReads(node, callback, block);
            owner.lookaheadSettled = true;
            owner.remeasurePending = true;
            boolean lookaheadRoot = PreferenceHelper.isLookaheadRoot(node);
            MeasurePass pass = owner.layoutNodeState;
            // A lookahead root marks the main pass for both measure and layout; any other node
            // only asks for a remeasure.
            if (lookaheadRoot) {
                pass.measurePending = true;
                pass.layoutPending = true;
            } else {
                pass.remeasureRequested = true;
            }
            owner.layoutState = LayoutPhase.Idle;
        }
    }

    public final void updateLayoutCount(int amount) {
        int previous = this.lookaheadLayoutCount;
        this.lookaheadLayoutCount = amount;
        // The parent only tracks whether this count is zero or not
        if ((previous == 0) != (amount == 0)) {
            LayoutNode parent = this.layoutNode.parent();
            LayoutPassState parentState = parent != null ? parent.passState : null;
            if (parentState != null) {
                int parentCount = parentState.lookaheadLayoutCount;
                if (amount == 0) {
                    parentState.updateLayoutCount(parentCount - 1);
                    return;
                }
                parentState.updateLayoutCount(parentCount + 1);
            }
        }
    }

    public final void updateMeasureCount(int amount) {
        int previous = this.lookaheadMeasureCount;
        this.lookaheadMeasureCount = amount;
        // The parent only tracks whether this count is zero or not
        if ((previous == 0) != (amount == 0)) {
            LayoutNode parent = this.layoutNode.parent();
            LayoutPassState parentState = parent != null ? parent.passState : null;
            if (parentState != null) {
                int parentCount = parentState.lookaheadMeasureCount;
                if (amount == 0) {
                    parentState.updateMeasureCount(parentCount - 1);
                    return;
                }
                parentState.updateMeasureCount(parentCount + 1);
            }
        }
    }

    /**
     * Toggles layoutFlag. The count changes only when the partner flag layoutRequested is false,
     * so the pair never adds more than one; raising this flag while the partner is already set
     * leaves the count as it is.
     */
    public final void setLayoutRequested(boolean value) {
        if (this.layoutFlag != value) {
            this.layoutFlag = value;
            boolean other = this.layoutRequested;
            if (value) {
                if (!other) {
                    this.updateLayoutCount(this.lookaheadLayoutCount + 1);
                    return;
                }
            } else if (!other) {
                this.updateLayoutCount(this.lookaheadLayoutCount - 1);
            }
        }
    }

    /**
     * Mirror of setLayoutRequested with the roles swapped: it toggles layoutRequested and checks
     * layoutFlag.
     */
    public final void setLayoutPendingFlag(boolean value) {
        if (this.layoutRequested != value) {
            this.layoutRequested = value;
            boolean other = this.layoutFlag;
            if (value) {
                if (!other) {
                    this.updateLayoutCount(this.lookaheadLayoutCount + 1);
                    return;
                }
            } else if (!other) {
                this.updateLayoutCount(this.lookaheadLayoutCount - 1);
            }
        }
    }

    /**
     * Same rule as the layout pair, applied to lookaheadFlag with lookaheadRequested as partner,
     * and feeding lookaheadMeasureCount.
     */
    public final void setLookaheadRequested(boolean value) {
        if (this.lookaheadFlag != value) {
            this.lookaheadFlag = value;
            boolean other = this.lookaheadRequested;
            if (value) {
                if (!other) {
                    this.updateMeasureCount(this.lookaheadMeasureCount + 1);
                    return;
                }
            } else if (!other) {
                this.updateMeasureCount(this.lookaheadMeasureCount - 1);
            }
        }
    }

    /**
     * Mirror of setLookaheadRequested: it toggles lookaheadRequested and checks lookaheadFlag.
     */
    public final void setLookaheadPending(boolean value) {
        if (this.lookaheadRequested != value) {
            this.lookaheadRequested = value;
            boolean other = this.lookaheadFlag;
            if (value) {
                if (!other) {
                    this.updateMeasureCount(this.lookaheadMeasureCount + 1);
                    return;
                }
            } else if (!other) {
                this.updateMeasureCount(this.lookaheadMeasureCount - 1);
            }
        }
    }

    public final void syncLayoutState() {
        LayoutNode node = this.layoutNode;
        MeasurePass pass = this.layoutNodeState;
        LayoutPassState owner = pass.owner;
        // Parent data is refreshed only when it is dirty and either the cached or the
        // coordinator's value is non-null; after copying, the parent node is asked to remeasure.
        if ((pass.parentData != null || owner.getRootState().parentData() != null) && pass.parentDataDirty) {
            pass.parentDataDirty = false;
            pass.parentData = owner.getRootState().parentData();
            LayoutNode parent = node.parent();
            if (parent != null) {
                LayoutNode.requestRemeasure(parent, false, 7);
            }
        }

        LookaheadPass delegate = this.lookaheadDelegate;
        if (delegate != null) {
            LayoutPassState delegateOwner = delegate.owner;
            // If both the delegate's cached data and the lookahead owner's parent data are null,
            // the method returns early and leaves the delegate's dirty flag set.
            if (delegate.parentData == null) {
                LookaheadBase lookahead = delegateOwner.getRootState().lookahead();
                if (lookahead.owner.parentData() == null) {
                    return;
                }
            }
            if (delegate.parentDataDirty) {
                delegate.parentDataDirty = false;
                LookaheadBase lookahead = delegateOwner.getRootState().lookahead();
                delegate.parentData = lookahead.owner.parentData();
                // A lookahead root triggers the parent's main remeasure; any other node triggers
                // the parent's lookahead remeasure.
                if (PreferenceHelper.isLookaheadRoot(node)) {
                    LayoutNode parent = node.parent();
                    if (parent != null) {
                        LayoutNode.requestRemeasure(parent, false, 7);
                    }
                } else {
                    LayoutNode parent = node.parent();
                    if (parent != null) {
                        LayoutNode.requestLookaheadRemeasure(parent, false, 7);
                    }
                }
            }
        }
    }
}
