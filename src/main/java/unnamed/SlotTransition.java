package unnamed;

/**
 * The target of the indicator row's animation: the arranged slot bounds, active while set.
 */
public final class SlotTransition {
    public final boolean[] visible = new boolean[3];
    public final float[] starts = new float[3];
    public final float[] ends = new float[3];
    public boolean active;
    public long startTime;

    public final void clear() {
        active = false;
    }

    public final void start(SlotArrangement arrangement, long delay) {
        System.arraycopy(arrangement.visible, 0, visible, 0, 3);
        System.arraycopy(arrangement.starts, 0, starts, 0, 3);
        System.arraycopy(arrangement.ends, 0, ends, 0, 3);
        startTime = delay;
        active = true;
    }
}
