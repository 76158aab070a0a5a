package unnamed;

/** The states a transition moves between: where it stands (current) and where it goes (target). */
public final class TransitionHolder {
    public final MutableValue currentValue;
    public final MutableValue targetValue;

    public TransitionHolder(Object initial) {
        this.currentValue = new MutableValue(initial);
        this.targetValue = new MutableValue(initial);
    }
}
