package unnamed;

/**
 * The node of a NodeElement: keeps the element's factory key and its update block.
 */
public final class NodeImpl extends Frame {
    public Key create;
    public CoroutineScope update;
}
