package unnamed;

/** A fling estimate: start velocity, distance travelled and duration in ms. */
public final class SpringState {
    public float initialVelocity;
    public float distance;
    public long duration;
}
