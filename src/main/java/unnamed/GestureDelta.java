package unnamed;

/** A drag moved by delta (packed floats). */
public final class GestureDelta implements GestureEvent {
    public final long delta;

    public GestureDelta(long delta) {
        this.delta = delta;
    }
}
