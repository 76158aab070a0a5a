package unnamed;

/** A drag ended with velocity (packed floats, pixels per second). */
public final class GestureEnd implements GestureEvent {
    public final long velocity;

    public GestureEnd(long velocity) {
        this.velocity = velocity;
    }
}
