package unnamed;

/**
 * ObjectVector under the name its callers use.
 */
public final class NodeVector extends ObjectVector {
    public NodeVector() {
    }

    public NodeVector(Object[] content) {
        super(content);
    }
}
