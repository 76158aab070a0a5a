package unnamed;

/**
 * Blends an icon's placement toward endValue. output is the blended matrix plus an offset that
 * carries a restarted transition on from its last output; the offset fades out as the fraction
 * moves from startFraction to either end.
 */
public final class TransformAnimator {
    public TransformMatrix blended;
    public TransformMatrix endValue;
    public TransformMatrix output;
    public float[] offset;
    public float startFraction;
    public boolean transitionStarted;
    public boolean hasEndValue;
    public boolean hasOutput;

    public final void applyFraction(float fraction) {
        float start = startFraction;
        float keep;
        if (fraction >= start) {
            keep = start >= 1.0F ? 0.0F : (1.0F - fraction) / (1.0F - start);
        } else {
            keep = start <= 0.0F ? 0.0F : fraction / start;
        }
        keep = UtilityHelpers.clamp01(keep);
        float[] offset = this.offset;
        TransformMatrix from = blended;
        output.set(from.a + offset[0] * keep, from.b + offset[1] * keep, from.c + offset[2] * keep,
                from.d + offset[3] * keep, from.e + offset[4] * keep, from.f + offset[5] * keep);
    }

    public final void reset() {
        transitionStarted = false;
        hasEndValue = false;
        hasOutput = false;
        startFraction = 0.0F;
        java.util.Arrays.fill(offset, 0.0F);
    }
}
