package unnamed;

/**
 * The node of a clickable: the source it reports presses to, the presses begun by keys (by key)
 * and by the pointer (currentPress), and whether it is active (shown and enabled).
 */
public final class ClickableNode extends Frame {
    public InteractionSource interactionSource;
    public final SlotMap pressInteractions = new SlotMap();
    public PressStarted currentPress;
    public boolean active;

    public final CoroutineContext getCoroutineScope() {
        return coroutineScope();
    }

    public final void onActivated() {
        this.active = true;
    }
}
