package unnamed;

/**
 * An animation of vectors: its value and velocity at a play time (ns), its duration (ns) and end
 * velocity for given start, target and start velocity; isSupported tells whether it runs forever.
 */
public interface VectorAnimation {
    boolean isSupported();

    AnimationVector computeOffset(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector computeMax(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    long measureLong(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);

    AnimationVector evaluateAt(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity);
}
