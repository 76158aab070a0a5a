package unnamed;

/**
 * Makes content a toggle showing value: while enabled, a tap hands !value to onValueChange. It
 * reports its press to the interaction source; role and indication describe it.
 */
public final class ToggleModifier extends ModifierNodeElement {
    public boolean value;
    public InteractionSource interactionSource;
    public boolean enabled;
    public boolean indicationEnabled;
    public NodeRole role;
    public Object onValueChange;

    @Override
    public final Frame createNode() {
        BlockNode node = new BlockNode((byte) 2);
        updateNode(node);
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        BlockNode toggle = (BlockNode) node;
        final Object onValueChange = this.onValueChange;
        final InteractionSource source = this.interactionSource;
        final boolean enabled = this.enabled;
        toggle.block = new Evaluator() {
            @Override
            public Object apply(Object newValue) {
                if (!enabled) {
                    return Unit.INSTANCE;
                }
                if (source != null) {
                    PressStarted press = new PressStarted(0L);
                    source.tryEmit(press);
                    source.tryEmit(new PressReleased(press));
                }
                return ((ActionFunction) onValueChange).invoke(newValue);
            }
        };
        toggle.value = this.value;
    }
}
