package unnamed;

/**
 * A reference to a node, by kind; the node and its reference point at each other.
 */
public class NodeRef {
    public final byte kind;
    public Object node;

    public NodeRef(byte kind) {
        this.kind = kind;
    }
}
