package unnamed;

/**
 * Weight modifier of a row or column child: the child shares the leftover space by scale, and
 * fill makes it take its whole share.
 */
public final class ScaleModifier extends ModifierNodeElement {
    public float scale;
    public boolean fill;

    @Override
    public final Frame createNode() {
        Node node = new Node();
        node.weighted = true;
        node.weight = this.scale;
        node.fill = this.fill;
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        Node data = (Node) node;
        data.weight = this.scale;
        data.fill = this.fill;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ScaleModifier && ((ScaleModifier) other).scale == this.scale && ((ScaleModifier) other).fill == this.fill;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.scale) * 31 + (this.fill ? 1231 : 1237);
    }
}
