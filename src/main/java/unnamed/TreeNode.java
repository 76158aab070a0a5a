/*
 * Tree node with a primary child and a secondary fallback child that routes activation and
 * attachment down the tree. activate and deactivate go to the secondary child when it is set, else
 * to the primary; isActive checks the primary first, then the secondary. attach keeps the current
 * primary while the host's position lies in its bounds, otherwise searches children through
 * Dispatcher.traverseChildren. It then activates a newly chosen node and clears the abandoned one.
 * The node also exposes its stored content and records the last tick time.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TreeNode extends Frame implements NodeProvider, FrameListener {
    public XPreferences content;
    public TreeNode primary;
    public TreeNode secondary;
    public long timestamp;

    @Override // unnamed.Frame
    public final void onReset() {
        this.secondary = null;
        this.primary = null;
    }

    /**
     * Recursion ends at a node with neither child, which reports false; the order here is primary
     * first, unlike activate and deactivate.
     */
    public final boolean isActive() {
        TreeNode treeNode = this.primary;
        if (treeNode == null) {
            TreeNode treeNode2 = this.secondary;
            return treeNode2 != null && treeNode2.isActive();
        }
        return treeNode.isActive();
    }

    public final void activate() {
        TreeNode treeNode = this.secondary;
        if (treeNode == null) {
            TreeNode treeNode2 = this.primary;
            if (treeNode2 != null) {
                treeNode2.activate();
                return;
            }
            return;
        }
        treeNode.activate();
    }

    /**
     * Clears the primary link recursively through the whole subtree but keeps this node's
     * secondary link.
     */
    public final void clearChildren() {
        TreeNode treeNode = this.secondary;
        if (treeNode != null) {
            treeNode.clearChildren();
        }
        TreeNode treeNode2 = this.primary;
        if (treeNode2 != null) {
            treeNode2.clearChildren();
        }
        this.primary = null;
    }

    public final void attach(AnimationHost hostRef) {
        TreeNode current = this.primary;
        TreeNode next;
        // The current primary is kept while the host's position lies inside its bounds, which
        // avoids a new search.
        if (current != null && LayoutUtilsKt.isPointInBounds(current, PreferenceHelper.position(hostRef))) {
            next = current;
        } else {
            NodeProvider provider;
            // When node is not attached no search is made, so next becomes null and any current
            // primary is released below.
            if (!node.isAttached) {
                provider = null;
            } else {
                Holder holder = new Holder();
                AttachLambda lambda = new AttachLambda((byte) 0);
                lambda.result = holder;
                lambda.parent = this;
                lambda.event = hostRef;
                VarHandle.storeStoreFence();
                Dispatcher.traverseChildren(this, lambda);
                provider = (NodeProvider) holder.value;
            }
            next = (TreeNode) provider;
        }
        if (next != null) {
            // Gaining a first primary: activate and attach it, clear the primaries in the
            // secondary's subtree, then store it.
            if (current == null) {
                next.activate();
                next.attach(hostRef);
                TreeNode treeNode = this.secondary;
                if (treeNode != null) {
                    treeNode.clearChildren();
                }
                this.primary = next;
                return;
            }
        } else if (current != null) {
            TreeNode treeNode2 = this.secondary;
            if (treeNode2 != null) {
                treeNode2.activate();
                treeNode2.attach(hostRef);
            }
            current.clearChildren();
            this.primary = next;
            return;
        }
        // Only the both-null and both-set cases reach this point. A changed node is activated and
        // attached while the old one is cleared; the same node is just re-attached; with neither
        // node, the secondary is attached.
        if (!Comparisons.areEqual(next, current)) {
            if (next != null) {
                next.activate();
                next.attach(hostRef);
            }
            if (current != null) {
                current.clearChildren();
            }
        } else if (next != null) {
            next.attach(hostRef);
        } else {
            TreeNode treeNode3 = this.secondary;
            if (treeNode3 != null) {
                treeNode3.attach(hostRef);
            }
        }
        this.primary = next;
    }

    public final void deactivate() {
        TreeNode treeNode = this.secondary;
        if (treeNode == null) {
            TreeNode treeNode2 = this.primary;
            if (treeNode2 != null) {
                treeNode2.deactivate();
                return;
            }
            return;
        }
        treeNode.deactivate();
    }

    @Override // unnamed.NodeProvider
    public final Object getContent() {
        return this.content;
    }

    @Override // unnamed.FrameListener
    public final void onTick(long j) {
        this.timestamp = j;
    }
}
