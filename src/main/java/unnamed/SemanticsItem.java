package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the semantics tree: a layout node with semantics, its outermost semantics modifier
 * node and its configuration.
 */
public final class SemanticsItem implements SemanticsEntry {
    public final Frame outerNode;
    public final boolean mergingEnabled;
    public final LayoutNode layoutNode;
    public final ScopeNode config;

    public SemanticsItem(Frame outerNode, boolean mergingEnabled, LayoutNode layoutNode, ScopeNode config) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
    }

    @Override
    public final ScopeNode getConfig() {
        return config;
    }

    /** The coordinator that measured the layout node, or null once it is detached. */
    public final ValueData findCoordinator() {
        return layoutNode.isAttached() ? layoutNode.nodeChain.outerCoordinator : null;
    }

    /** The layout node's bounds in the root's coordinates; empty once it is detached. */
    public final FloatRect getBounds() {
        ValueData coordinator = findCoordinator();
        if (coordinator == null) {
            return new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
        }
        long origin = coordinator.localToRoot(0L);
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) (origin & 4294967295L));
        return new FloatRect(left, top, left + coordinator.width, top + coordinator.height);
    }

    /**
     * The nearest semantics nodes below this one. Children of a node that merges its descendants
     * are folded into it unless unmerged children are asked for.
     */
    public final List getChildren(boolean unmergedChildren, boolean includeDeactivated) {
        ArrayList result = new ArrayList();
        if (!unmergedChildren && mergingEnabled && config.isMergingSemanticsOfDescendants) {
            return result;
        }
        collect(layoutNode, result, includeDeactivated);
        return result;
    }

    private void collect(LayoutNode node, ArrayList result, boolean includeDeactivated) {
        NodeVector children = node.getChildren();
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.content[i];
            if (child.deactivated && !includeDeactivated) {
                continue;
            }
            if (child.nodeChain.has(8)) {
                result.add(BatteryIndicatorUtils.findSemanticsWrapper(child, mergingEnabled));
            } else {
                collect(child, result, includeDeactivated);
            }
        }
    }
}
