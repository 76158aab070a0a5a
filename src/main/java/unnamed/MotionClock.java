package unnamed;

/** Start of the host's fade-in; -1 until the first tracked frame. */
public final class MotionClock {
    public long startTime;
}
