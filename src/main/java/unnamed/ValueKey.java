/*
 * Modifier element carrying a SpecKey. createNode builds a Node holding the current key,
 * updateNode copies the key into an existing Node, and equality and hashing depend on the key
 * alone.
 */
package unnamed;

public final class ValueKey extends ModifierNodeElement {
    public SpecKey value;

    @Override
    public final Frame createNode() {
        final Node node = new Node();
        node.value = value;
        return node;
    }

    @Override
    public final void updateNode(final Frame node) {
        ((Node) node).value = value;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on value directly, so value must be non-null here, while equals compares
        // through Comparisons.isEqual.
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof final ValueKey key
                && Comparisons.isEqual(value, key.value));
    }
}
