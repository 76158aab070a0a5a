package unnamed;

/** Ends the focus that focus began. */
public final class FocusLost implements InteractionEvent {
    public final FocusGained focus;

    public FocusLost(FocusGained focus) {
        this.focus = focus;
    }
}
