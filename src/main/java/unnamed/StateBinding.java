package unnamed;

/** A selected-value state and the animator restarted whenever a new value is selected. */
public final class StateBinding {
    public Evaluator state;
    public Animator animator;

    public interface Animator {
        void setProgress(float progress);
    }
}
