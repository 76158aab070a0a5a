package unnamed;

import java.util.ArrayList;

/**
 * Links a listener node to the manager that keeps every node registered for the same requester.
 */
public final class ListenerBinding {
    public final Manager manager = new Manager();

    /** The registered nodes, each at most once, in registration order. */
    public static final class Manager {
        public final ArrayList nodes = new ArrayList();

        public final void register(Object node) {
            if (!this.nodes.contains(node)) {
                this.nodes.add(node);
            }
        }

        public final void unregister(Object node) {
            this.nodes.remove(node);
        }
    }
}
