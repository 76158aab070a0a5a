/*
 * Node that keeps itself registered with its binding's manager while it is attached. Attaching
 * unregisters before registering, and detaching unregisters. A null binding makes both do nothing.
 * The node also opts out of automatic invalidation on update.
 */
package unnamed;

public final class ListenerNode extends Frame {
    public ListenerBinding binding;

    /**
     * This node is not invalidated automatically when it is updated.
     */
    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        ListenerBinding binding = this.binding;
        if (binding != null) {
            // Unregistering first means a repeated attach starts from a fresh registration.
            binding.manager.unregister(this);
        }
        if (binding != null) {
            binding.manager.register(this);
        }
        this.binding = binding;
    }

    @Override
    public final void onDetach() {
        ListenerBinding binding = this.binding;
        if (binding != null) {
            binding.getClass();
            binding.manager.unregister(this);
        }
    }
}
