/*
 * Modifier element that creates an OutlineNode holding its OutlineSpec. On update it swaps in a
 * new spec only when the spec differs. equals and hashCode depend only on source.
 */
package unnamed;

final class ElementNodeModifier extends ModifierNodeElement {
    public OutlineSpec source;

    @Override
    public final Frame createNode() {
        OutlineSpec source = this.source;
        OutlineNode node = new OutlineNode();
        node.outline = source;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementNodeModifier)) {
            return false;
        }
        // equalsSafe compares the two specs by value, so two distinct elements with equal specs
        // are equal.
        return Comparisons.equalsSafe(((ElementNodeModifier) other).source, source);
    }

    @Override
    public final void updateNode(Frame frame) {
        OutlineNode node = (OutlineNode) frame;
        OutlineSpec source = this.source;
        // The node is invalidated before the new outline is stored. An equal spec leaves the node
        // untouched.
        if (!Comparisons.equalsSafe(node.outline, source)) {
            node.invalidateOutline();
            node.outline = source;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is source's hash times 31; for example, a source hash of 2 gives 62.
        return source.hashCode() * 31;
    }

    public ElementNodeModifier() {}
}
