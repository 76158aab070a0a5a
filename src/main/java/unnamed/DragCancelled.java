package unnamed;

/** Cancels the drag that start began. */
public final class DragCancelled implements InteractionEvent {
    public final DragStarted start;

    public DragCancelled(DragStarted start) {
        this.start = start;
    }
}
