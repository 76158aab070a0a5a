package unnamed;

/**
 * The motion of the live preview: the ring's state machine, timed by the preview's clock (the
 * source its AnimationHost's adapter reads), which the preview's frame loop sets each frame.
 */
public final class PreviewMotion implements Timestamped {
    public AnimationStateMachine stateMachine;
    /** Set while the preview's frame loop drives the state machine; the charge label then follows it. */
    public boolean scripted;
    /** Uptime (ms) of the frame being drawn. */
    public long lastFrameTime;

    @Override
    public final long getTimestamp() {
        return lastFrameTime;
    }
}
