package unnamed;

import android.util.SparseArray;

/**
 * The placed layout nodes of an owner, by semantics id, whose window rectangles the owner reports.
 */
public final class RectManager {
    public final SparseArray nodes = new SparseArray();

    public final void add(LayoutNode node) {
        this.nodes.put(node.semanticsId, node);
    }

    public final void remove(LayoutNode node) {
        this.nodes.remove(node.semanticsId);
    }
}
