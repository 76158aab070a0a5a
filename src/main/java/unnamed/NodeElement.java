/*
 * Modifier element that builds a NodeImpl carrying its create and update values, and copies the
 * same two values onto an existing node in updateNode. Equality and hashing use create, by
 * reference, and inspectorInfo but never update, so elements that differ only in update compare
 * equal.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public Key create;
    public CoroutineScope update;
    public Object inspectorInfo;

    @Override
    public final Frame createNode() {
        NodeImpl node = new NodeImpl();
        node.create = this.create;
        node.update = this.update;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj == null) || (NodeElement.class != obj.getClass())) {
                return false;
            }

            NodeElement v2 = (NodeElement) obj;
            // inspectorInfo must be non-null here and in hashCode, or a NullPointerException is
            // thrown.
            return (this.create == v2.create) && this.inspectorInfo.equals(v2.inspectorInfo);
        }
        return true;
    }

    @Override
    public final void updateNode(Frame node) {
        NodeImpl node2 = (NodeImpl) node;
        node2.create = create;
        node2.update = update;
    }

    @Override
    public final int hashCode() {
        return this.inspectorInfo.hashCode() + ((this.create.hashCode() * 31 + 1237) * 31);
    }

    public NodeElement() {}
}
