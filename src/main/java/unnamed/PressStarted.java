package unnamed;

/** Starts a press at a position (packed x and y floats). */
public final class PressStarted implements InteractionEvent {
    public final long pressPosition;

    public PressStarted(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
