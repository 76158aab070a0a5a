package unnamed;

/**
 * Why an animation ended: it reached a bound, or it finished.
 */
public enum AnimationEndReason {
    BoundReached,
    Finished
}
