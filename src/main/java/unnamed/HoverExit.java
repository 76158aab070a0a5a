package unnamed;

/** Ends the hover that enter began. */
public final class HoverExit implements InteractionEvent {
    public final HoverEnter enter;

    public HoverExit(HoverEnter enter) {
        this.enter = enter;
    }
}
