package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the layout tree that composition builds. It holds its children, a measure policy and a
 * modifier chain, and is measured, placed, drawn and hit-tested through the chain's outer
 * coordinator. A node attached to an owner view asks it for a new layout when it needs remeasuring.
 */
public final class LayoutNode implements MeasurableNode {
    /** The factory that composition calls to create a node. */
    public static final NoArgFunction CONSTRUCTOR = new NoArgFunction() {
        @Override
        public Object invoke() {
            return new LayoutNode();
        }
    };
    public static final NoArgFunction FACTORY = CONSTRUCTOR;

    public LayoutNode parent;
    public final NodeVector children = new NodeVector(new LayoutNode[16]);
    public OwnerView owner;
    public Density density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public MeasurePolicy measurePolicy = UndefinedMeasurePolicy.UNDEFINED;
    public Combinable modifier = NoOpModifier.INSTANCE;
    public Object compositionLocalMap;
    public int compositeKeyHash;
    public final ModifierNodeLayout innerCoordinator;
    public final NodeChain nodeChain;
    public final LayoutPassState passState = new LayoutPassState();
    public final NodeState nodeState = new NodeState();
    public final HostBinding hostBinding = new HostBinding((byte) 0);
    public int semanticsId = SemanticsIds.COUNTER.addAndGet(1);
    public ScopeNode semanticsConfig;
    public boolean deactivated;
    public boolean placed;
    public boolean measurePending = true;
    public InteropViewHolder interopViewHolder;
    public LayoutNode lookaheadRoot;
    public SubcompositionState subcompositionState;
    public int depth;

    public LayoutNode() {
        passState.layoutNode = this;
        nodeState.layoutNode = this;
        hostBinding.primary = this;
        innerCoordinator = new ModifierNodeLayout(this);
        nodeChain = new NodeChain(this);
    }

    public final LayoutNode parent() {
        return parent;
    }

    public final boolean isAttached() {
        return owner != null;
    }

    public final boolean isPlaced() {
        return placed;
    }

    public final HostBinding getHostBinding() {
        return hostBinding;
    }

    public final NodeVector getChildren() {
        return children;
    }

    /** Children in measure order. */
    public final NodeVector getMeasureChildren() {
        return children;
    }

    public final List getChildMeasurables() {
        ArrayList list = new ArrayList(children.size);
        for (int i = 0; i < children.size; i++) {
            list.add(children.content[i]);
        }
        return list;
    }

    public final void setMeasurePolicy(MeasurePolicy policy) {
        if (measurePolicy != policy) {
            measurePolicy = policy;
            requestRemeasure(this, false, 7);
        }
    }

    public final void setModifier(Combinable modifier) {
        if (this.modifier != modifier) {
            this.modifier = modifier;
            nodeChain.updateFrom(modifier);
            invalidateSemantics();
            requestRemeasure(this, false, 7);
        }
    }

    public final void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        child.parent = this;
        children.addAll(index, Collections.singletonList(child));
        if (owner != null) {
            child.attach(owner);
        }
        requestRemeasure(this, false, 7);
    }

    public final void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = (LayoutNode) children.removeAt(i);
            if (owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        requestRemeasure(this, false, 7);
    }

    public final void removeAll() {
        removeAt(0, children.size);
    }

    /**
     * Moves count children starting at from. Moving back, they go to index to; moving forward, they
     * end just before the child that was at index to.
     */
    public final void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        for (int i = 0; i < count; i++) {
            Object child = children.removeAt(from > to ? from + i : from);
            children.addAll(from > to ? to + i : to + count - 2, Collections.singletonList(child));
        }
        requestRemeasure(this, false, 7);
    }

    public final void attach(OwnerView owner) {
        if (this.owner != null) {
            throw new IllegalStateException("Cannot attach " + this + " as it already is attached");
        }
        this.owner = owner;
        layoutDirection = owner.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        SubcomposeMeasureScope nodeDensity = new SubcomposeMeasureScope();
        nodeDensity.density = owner.density.getDensity();
        nodeDensity.fontScale = owner.density.getFontScale();
        nodeDensity.layoutDirection = layoutDirection;
        density = nodeDensity;
        depth = parent != null ? parent.depth + 1 : 0;
        owner.onAttach(this);
        nodeChain.markAsAttached();
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).attach(owner);
        }
        nodeChain.runAttachLifecycle();
        requestRemeasure(this, false, 7);
    }

    public final void detach() {
        OwnerView owner = this.owner;
        nodeChain.runDetachLifecycle();
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).detach();
        }
        nodeChain.markAsDetached();
        owner.onDetach(this);
        this.owner = null;
        placed = false;
    }

    /** The semantics properties of the chain's semantics nodes, merged; null when it has none. */
    public final ScopeNode collapsedSemantics() {
        if (!nodeChain.has(8)) {
            return null;
        }
        ScopeNode config = semanticsConfig;
        if (config == null) {
            config = new ScopeNode();
            for (Frame frame = nodeChain.head; frame != null; frame = frame.next) {
                if ((frame.kindSet & 8) != 0 && frame instanceof SemanticsModifier) {
                    ((SemanticsModifier) frame).applySemantics(config);
                }
            }
            semanticsConfig = config;
        }
        return config;
    }

    public final void invalidateSemantics() {
        semanticsConfig = null;
        if (owner != null) {
            owner.invalidate();
        }
    }

    @Override
    public final Placeable measure(long constraints) {
        measurePending = false;
        return ((Measurable) nodeChain.outerCoordinator).measure(constraints);
    }

    @Override
    public final Object getParentData() {
        return nodeChain.outerCoordinator.parentData();
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return ((MeasurableNode) nodeChain.outerCoordinator).minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return ((MeasurableNode) nodeChain.outerCoordinator).minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return ((MeasurableNode) nodeChain.outerCoordinator).maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return ((MeasurableNode) nodeChain.outerCoordinator).maxIntrinsicHeight(width);
    }

    /** Draws the node and its subtree through the chain's outer coordinator. */
    public final void draw(DrawingSurface canvas) {
        nodeChain.outerCoordinator.draw(canvas);
    }

    public final void requestRemeasure(boolean force) {
        requestRemeasure(this, force, 6);
    }

    /** Measurements of the chain's nodes are stale: the node is measured again. */
    public final void invalidateMeasurements() {
        requestRemeasure(this, false, 7);
    }

    /** Marks the node for measuring and asks its owner for a layout pass. */
    public static void requestRemeasure(LayoutNode node, boolean force, int defaults) {
        node.measurePending = true;
        OwnerView owner = node.owner;
        if (owner != null) {
            owner.onRequestMeasure(node);
        }
    }

    /** Lookahead passes measure with the main pass, so a lookahead request is a remeasure. */
    public static void requestLookaheadRemeasure(LayoutNode node, boolean force, int defaults) {
        requestRemeasure(node, force, defaults);
    }

    /** Asks again for a measure that was requested before the node was detached or reused. */
    public static void rescheduleRemeasure(LayoutNode node) {
        if (node.measurePending) {
            requestRemeasure(node, true, 6);
        }
    }

    @Override
    public final String toString() {
        return "LayoutNode@" + Integer.toHexString(System.identityHashCode(this)) + " children: " + children.size + " measurePolicy: " + measurePolicy;
    }
}
