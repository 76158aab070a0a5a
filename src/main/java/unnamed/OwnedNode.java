/*
 * Registers the node with its owner's registry on start and unregisters it on stop; owner must be
 * set before onStart runs.
 */
package unnamed;

public final class OwnedNode extends Frame implements AttachableNode {
    public OwnerView owner;

    @Override
    public final void onStart() {
        this.owner.registry.register(this);
    }

    @Override
    public final void onStop() {
        this.owner.registry.unregister(this);
    }
}
