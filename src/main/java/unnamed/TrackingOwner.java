package unnamed;

/**
 * The owner that a kind-0 CountingListener counts for: the node it tracks (rootNode) and the holder
 * of the state that keeps the version of each node when its tracking ends.
 */
public final class TrackingOwner {
    public NodeRef rootNode;
    public final Holder stateHolder = new Holder();

    /** Holds the state node, once there is one. */
    public static final class Holder {
        public StateNode state;

        public StateNode getState() {
            return this.state;
        }
    }
}
