package unnamed;

/** Ends the drag that start began. */
public final class DragStopped implements InteractionEvent {
    public final DragStarted start;

    public DragStopped(DragStarted start) {
        this.start = start;
    }
}
