package unnamed;

/**
 * Follows an on/off target as a value from 0 to 1: when the target changes, the value moves from
 * where it stood to the new end over 260 ms along the standard easing, from startTime.
 */
public final class MotionTracker {
    /** How long a move takes, in ms. */
    public static final long DURATION = 260L;
    public boolean target;
    public boolean initialized;
    public float from;
    public float value;
    public long startTime;

    /** Takes the target at time (ms); answers whether it changed, which starts a move. */
    public final boolean update(long time, boolean target) {
        if (!this.initialized) {
            this.initialized = true;
            this.target = target;
            this.value = target ? 1.0F : 0.0F;
            this.from = this.value;
            this.startTime = time;
            return false;
        }
        if (target == this.target) {
            return false;
        }
        this.from = valueAt(time);
        this.target = target;
        this.startTime = time;
        return true;
    }

    public final float valueAt(long time) {
        float fraction = Math.max(0.0F, Math.min(1.0F, (time - this.startTime) / (float) DURATION));
        float end = this.target ? 1.0F : 0.0F;
        this.value = this.from + (end - this.from) * Curves.ease(fraction);
        return this.value;
    }
}
