/*
 * Holds a scale and damping pair, set by setTarget, and turns a velocity into a SpringState of
 * distance and duration derived from a logarithmic time value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SpringModel {
    public float scale;
    public float damping;

    public final SpringState computeState(float s) {
        double logTime = this.computeLogTime(s);
        // With logTime = ln(|s| * 0.35 / (scale * damping)), distance is exp(first constant *
        // logTime) times scale*damping, and duration is exp(logTime / second constant) seconds in
        // milliseconds. A zero product makes logTime infinite, or NaN when s is 0.
        float amplitude2 = (float)(Math.exp(1.7362676463664735 * logTime) * (this.scale * this.damping));
        long time = (long)(Math.exp(logTime / 1.3582017421722412) * 1000.0);
        SpringState state = new SpringState();
        state.initialVelocity = s;
        state.distance = amplitude2;
        state.duration = time;
        VarHandle.storeStoreFence();
        return state;
    }

    public final double computeLogTime(float s) {
        float[] tempamps = FlingSplineTable.coefficients;
        float n = this.scale * this.damping;
        return Math.log(
                (double) (Math.abs(s) * 0.35F) / n);
    }

    public final void setTarget(float value, boolean instant) {
        value = UtilityHelpers.clamp01(value);
        // Instant targets and values at or below 0.0001 set scale directly and zero the damping.
        // Otherwise damping is the share of the gap from scale to 1 that value covers: scale 0.5
        // and value 0.75 give 0.5.
        if (instant || value <= 0.0001F) {
            this.scale = value;
            this.damping = 0.0F;
            return;
        }
        if (value >= 1.0F) {
            this.damping = 1.0F;
        } else {
            this.damping = UtilityHelpers.clamp01((value - this.scale) / (1.0F - this.scale));
        }
    }
}
