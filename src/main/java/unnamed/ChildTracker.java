package unnamed;

/**
 * Tracks one node while it is attached: how many leaf nodes are active, and the version each
 * tracked node had when it was last updated.
 */
public final class ChildTracker {
    public NodeRef tracked;
    public int activeLeaves;
    public ListenerMap listeners;
}
