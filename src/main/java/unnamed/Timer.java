package unnamed;

/**
 * Owner of a timed suspending loop: resumeWithState re-enters it with its saved frame.
 */
public interface Timer {
    Object resumeWithState(long start, long now, StateMachineContinuation frame);
}
