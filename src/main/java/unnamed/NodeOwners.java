package unnamed;

/**
 * Finds the owner of a layout node.
 */
public final class NodeOwners {
    private NodeOwners() {
    }

    public static OwnerView ownerOf(LayoutNode node) {
        OwnerView owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
