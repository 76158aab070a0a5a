package unnamed;

/**
 * How one float component moves from start to end with a start velocity (units per second): its
 * duration and its value and velocity at a play time, all in nanoseconds.
 */
public interface AnimSpec {
    long durationNanos(float start, float end, float velocity);

    float valueAt(long playNanos, float start, float end, float velocity);

    /** Units per second at playNanos, by the slope over one millisecond. */
    default float velocityAt(long playNanos, float start, float end, float velocity) {
        long before = Math.max(0L, playNanos - 1000000L);
        return (valueAt(playNanos, start, end, velocity) - valueAt(before, start, end, velocity)) * 1.0E9F / Math.max(1L, playNanos - before);
    }
}
