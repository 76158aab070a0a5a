package unnamed;

/**
 * A loop that runs once every display frame on dispatcher: state holds the time of the latest
 * frame (ms).
 */
public final class RenderLoop {
    public final MutableValue state;
    public final Object dispatcher;

    public RenderLoop(Object dispatcher) {
        this.dispatcher = dispatcher;
        this.state = new MutableValue(0L);
    }
}
