package unnamed;

/**
 * A modifier built around one block. Kind 0 draws block behind the content, kind 1 places the
 * content in a graphics layer that block configures, kind 2 makes the content toggle: a tap hands
 * !value to block.
 */
public final class BlockElement extends ModifierNodeElement {
    public final byte kind;
    public final Object block;
    public final boolean value;

    public BlockElement(byte kind, Object block, boolean value) {
        this.kind = kind;
        this.block = block;
        this.value = value;
    }

    @Override
    public final Frame createNode() {
        BlockNode node = new BlockNode(this.kind);
        updateNode(node);
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        BlockNode blockNode = (BlockNode) node;
        blockNode.block = this.block;
        blockNode.value = this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BlockElement)) {
            return false;
        }
        BlockElement element = (BlockElement) other;
        return element.kind == this.kind && element.block == this.block && element.value == this.value;
    }

    @Override
    public final int hashCode() {
        return (this.kind * 31 + System.identityHashCode(this.block)) * 31 + (this.value ? 1 : 0);
    }
}
