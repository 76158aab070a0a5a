package unnamed;

/**
 * A shared enter/exit group: its phase (status), live values, the start, target and current alpha,
 * scale, offset (packed ints), transform origin (packed floats) and size (packed ints), the lazily
 * made animations of each, the handoff velocities and the tracker that measures them.
 */
public final class StateGroup {
    public MutableValue status;
    public TransitionValues values;
    public TransitionScope scope;
    public long startNanos;
    public float alpha;
    public float scale;
    public long offset;
    public long origin;
    public long size;
    public float targetAlpha;
    public float targetScale;
    public long targetOffset;
    public long targetOrigin;
    public long targetSize;
    public float currentAlpha;
    public float currentScale;
    public long currentOffset;
    public long currentOrigin;
    public LazyValue alphaAnim;
    public LazyValue scaleAnim;
    public LazyValue offsetAnim;
    public LazyValue sizeAnim;
    public LazyValue originAnim;
    public StartValue startVelocity;
    public EndValue endVelocity;
    public VelocityComputer velocity;

    public final AuState getStatus() {
        return (AuState) this.status.getValue();
    }

    /** Whether the group is in any phase but Idle. */
    public final boolean isActive() {
        return getStatus() != AuState.Idle;
    }
}
