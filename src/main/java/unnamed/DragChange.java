package unnamed;

/** A change of a drag: its time (ms), delta (packed floats), and whether the drag ended with it. */
public final class DragChange {
    public final long uptime;
    public final long delta;
    public final boolean ended;

    public DragChange(long uptime, long delta, boolean ended) {
        this.uptime = uptime;
        this.delta = delta;
        this.ended = ended;
    }

    /** This change followed by later: the later time, both deltas added, ended if later ended. */
    public final DragChange merge(DragChange later) {
        long sum = PackedPair.of(PackedFloat.getX(this.delta) + PackedFloat.getX(later.delta), PackedFloat.getY(this.delta) + PackedFloat.getY(later.delta));
        return new DragChange(later.uptime, sum, later.ended);
    }
}
