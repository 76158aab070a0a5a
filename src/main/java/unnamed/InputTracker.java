package unnamed;

/**
 * Follows one drag in an input session: where the pointer was last, how far it moved before the
 * drag began, whether it has begun, and the pointer's velocity.
 */
public final class InputTracker {
    public final InputSession session;
    public VelocityComputer velocity = new VelocityComputer();
    public long last;
    public float travelled;
    public boolean dragging;

    public InputTracker(InputSession session) {
        this.session = session;
    }
}
