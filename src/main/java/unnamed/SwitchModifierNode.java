package unnamed;

/**
 * Node of a switch thumb: the interaction source it follows for presses, and whether the switch is
 * on.
 */
public final class SwitchModifierNode extends Frame {
    public InteractionSource source;
    public boolean enabled;
}
