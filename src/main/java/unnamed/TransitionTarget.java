package unnamed;

/** The state a transition block moves toward. */
public interface TransitionTarget {
}
