package unnamed;

import java.util.Arrays;

/**
 * Moves the shown slot bounds toward the transition's targets, easing out with a 80 ms time
 * constant; running while a bound is more than half a pixel away.
 */
public final class SlotAnimator {
    public SlotTransition transition = new SlotTransition();
    public final float[] starts = new float[3];
    public final float[] ends = new float[3];
    public boolean running;
    public long lastTime = -1L;

    public SlotAnimator() {
        reset();
    }

    public final void reset() {
        Arrays.fill(starts, Float.NaN);
        Arrays.fill(ends, Float.NaN);
        running = false;
        lastTime = -1L;
    }

    /** Takes the new targets; with snap (or on the first frame) the bounds jump to them. */
    public final void update(SlotTransition target, long now, boolean snap) {
        transition = target;
        for (int index = 0; index < 3; index++) {
            if (snap || Float.isNaN(starts[index])) {
                starts[index] = target.starts[index];
                ends[index] = target.ends[index];
            }
        }
    }

    public final void step(long now) {
        long elapsed = lastTime < 0L ? 0L : Math.min(64L, Math.max(0L, now - lastTime));
        lastTime = now;
        float follow = 1.0F - (float) Math.exp(-elapsed / 80.0);
        boolean moving = false;
        for (int index = 0; index < 3; index++) {
            starts[index] += (transition.starts[index] - starts[index]) * follow;
            ends[index] += (transition.ends[index] - ends[index]) * follow;
            moving |= Math.abs(transition.starts[index] - starts[index]) > 0.5F || Math.abs(transition.ends[index] - ends[index]) > 0.5F;
        }
        running = moving;
    }
}
