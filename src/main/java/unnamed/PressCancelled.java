package unnamed;

/** Ends the press without a release. */
public final class PressCancelled implements InteractionEvent {
    public final PressStarted press;

    public PressCancelled(PressStarted press) {
        this.press = press;
    }
}
