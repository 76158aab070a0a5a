package unnamed;

/** Ends the press with a release. */
public final class PressReleased implements InteractionEvent {
    public final PressStarted press;

    public PressReleased(PressStarted press) {
        this.press = press;
    }
}
