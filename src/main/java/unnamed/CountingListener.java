/*
 * Counts how many times a watched node has been attached. When updates bring that count back to
 * zero, it stores the node with the update's version in a listener map and drops the watched
 * reference. Kind 0 watches a TrackingOwner's rootNode and writes into its current state's map,
 * creating the map if it is absent and skipping the write when there is no state. Other kinds
 * watch a ChildTracker's tracked node, and LeafNode instances only move activeLeaves up or down,
 * never the count.
 */
package unnamed;

public final class CountingListener implements NodeDispatcher {
    public final byte kind;

    public Object owner;

    public int count;

    public CountingListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onAttach(NodeRef node) {
        switch (this.kind) {
            case 0 -> {
                if (node == ((TrackingOwner) this.owner).rootNode) {
                    count += 1;
                }
            }
            default -> {
                boolean x = node instanceof LeafNode;
                ChildTracker tracker = (ChildTracker) this.owner;
                if (x) {
                    tracker.activeLeaves++;
                } else if (node == tracker.tracked) {
                    count += 1;
                }
            }
        }
    }

    @Override
    public final void onUpdate(NodeRef node, Object version) {
        switch (this.kind) {
            case 0 -> {
                TrackingOwner owner = (TrackingOwner) this.owner;
                // Two attaches followed by two updates record only on the second update.
                if (node == owner.rootNode && --this.count == 0) {
                    StateNode state = owner.stateHolder.getState();
                    if (state != null) {
                        ListenerMap listeners = state.listeners;
                        if (listeners == null) {
                            listeners = new ListenerMap();
                            state.listeners = listeners;
                        }
                        listeners.put(node, version);
                    }
                    owner.rootNode = null;
                }
            }
            default -> {
                boolean x = node instanceof LeafNode;
                ChildTracker tracker = (ChildTracker) this.owner;
                if (x) {
                    tracker.activeLeaves--;
                } else if (node == tracker.tracked && --this.count == 0) {
                    tracker.listeners.put(node, version);
                    tracker.tracked = null;
                }
            }
        }
    }
}
