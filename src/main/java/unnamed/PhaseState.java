package unnamed;

/** A running move of the row toward a measured state; immediate moves finish on the first step. */
public final class PhaseState {
    public boolean active;
    public boolean immediate;
    public long startTime;
    public AnimationState target;

    public final void start(AnimationState target, long now, boolean immediate) {
        this.target = target;
        this.startTime = now;
        this.immediate = immediate;
        this.active = target != null && target.valid;
    }

    public final void reset() {
        active = false;
        immediate = false;
        startTime = 0L;
        target = null;
    }
}
