/*
 * Modifier element that carries an InteractionSource and an enabled flag into a
 * SwitchModifierNode. updateNode copies both fields every time without comparing them.
 */
package unnamed;

final class SwitchModifierElement extends ModifierNodeElement {
    public InteractionSource source;
    public boolean enabled;

    @Override
    public final Frame createNode() {
        SwitchModifierNode focusNode = new SwitchModifierNode();
        focusNode.source = source;
        focusNode.enabled = enabled;
        return focusNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        SwitchModifierElement that = other instanceof SwitchModifierElement ? (SwitchModifierElement) other : null;
        // source is compared by reference, so two distinct source objects make the elements
        // unequal even if they are equal by value.
        return that != null && source == that.source && enabled == that.enabled;
    }

    @Override
    public final void updateNode(Frame frame) {
        SwitchModifierNode node = (SwitchModifierNode) frame;
        node.source = source;
        node.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        int result = source.hashCode();
        // enabled is folded in through Boolean.hashCode, which gives 1231 for true and 1237 for
        // false.
        result = 31 * result + Boolean.hashCode(enabled);
        return result;
    }

    public SwitchModifierElement() {}
}
