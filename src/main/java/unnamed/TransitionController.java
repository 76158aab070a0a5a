package unnamed;

/**
 * The state a transition moves: its current and target values, whether a target is pending, whether
 * it runs, and the clock that plays it.
 */
public final class TransitionController {
    public final MutableValue currentValue;
    public final MutableValue target;
    public final MutableValue pending = new MutableValue(Boolean.FALSE);
    public final MutableValue isRunning = new MutableValue(Boolean.FALSE);
    public final PlaybackAnimation clock;

    public TransitionController(Object initial) {
        this.currentValue = new MutableValue(initial);
        this.target = new MutableValue(initial);
        this.clock = new PlaybackAnimation(this);
    }

    public final Object targetValue() {
        return this.target.getValue();
    }

    /** Whether the transition is still playing. */
    public final Object canScroll() {
        return this.isRunning.getValue();
    }
}
