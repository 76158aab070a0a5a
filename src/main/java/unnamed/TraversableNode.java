package unnamed;

/** Modifier node that can be visited in a traversal and may hold a node (with data) waiting to be handed on. */
public final class TraversableNode extends Frame {
    public TraversableNode pendingNode;
    public Object pendingData;
}
