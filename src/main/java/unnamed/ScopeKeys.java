package unnamed;

/**
 * Semantics keys of traversal order: whether a node's subtree is ordered as a group of its own,
 * and a node's position in traversal order.
 */
public final class ScopeKeys {
    private ScopeKeys() {
    }

    public static final PropertyKey RTL = new PropertyKey("IsTraversalGroup");
    public static final PropertyKey TRAVERSAL_INDEX = new PropertyKey("TraversalIndex");
}
