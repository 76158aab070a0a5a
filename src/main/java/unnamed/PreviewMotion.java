package unnamed;

/**
 * The motion of the live preview: the ring's state machine, timed by the preview's clock.
 */
public final class PreviewMotion {
    public AnimationStateMachine stateMachine;
}
