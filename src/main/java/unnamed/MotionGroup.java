package unnamed;

/** A transfer between two row states: fromState and toState, blended into currentState. */
public final class MotionGroup {
    public boolean valid;
    public Object fromState;
    public Object toState;
    public Object currentState;

    public final boolean isRunning() {
        return valid;
    }

    public final void reset() {
        valid = false;
        ((AnimationState) fromState).reset();
        ((AnimationState) toState).reset();
        ((AnimationState) currentState).reset();
    }
}
