package unnamed;

/**
 * The slide of a host's signal icons between slots: which slot is animating (-1 for none), its
 * offset and velocity, and the transition whose animator drives it.
 */
public final class SignalAnimator {
    public int activeIndex = -1;
    public float offset;
    public float velocity;
    public final StateBinding transition = new StateBinding();

    public SignalAnimator() {
        transition.animator = new FrameAnimator();
    }
}
