package unnamed;

/**
 * A spring of unit mass: damping ratio and stiffness, settling once both the distance to the end
 * and the speed fall below the visibility threshold.
 */
public final class FloatSpec implements Spring, SpringConfig, SpringCurve {
    public final float dampingRatio;
    public final float stiffness;
    public final float threshold;

    /** A numeric threshold is used as it is; another (a packed int pair) means half a pixel; null 0.01. */
    public FloatSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = visibilityThreshold instanceof Number ? ((Number) visibilityThreshold).floatValue() : visibilityThreshold != null ? 0.5F : 0.01F;
    }

    /** The offset from end at time t seconds, from offset x0 and velocity v0 (closed form). */
    private float offset(double t, double x0, double v0) {
        double w = Math.sqrt(this.stiffness);
        double z = this.dampingRatio;
        if (z < 1.0) {
            double wd = w * Math.sqrt(1.0 - z * z);
            return (float) (Math.exp(-z * w * t) * (x0 * Math.cos(wd * t) + (v0 + z * w * x0) / wd * Math.sin(wd * t)));
        }
        if (z == 1.0) {
            return (float) ((x0 + (v0 + w * x0) * t) * Math.exp(-w * t));
        }
        double root = w * Math.sqrt(z * z - 1.0);
        double r1 = -z * w + root;
        double r2 = -z * w - root;
        double c2 = (v0 - r1 * x0) / (r2 - r1);
        return (float) ((x0 - c2) * Math.exp(r1 * t) + c2 * Math.exp(r2 * t));
    }

    @Override
    public final long durationNanos(float start, float end, float velocity) {
        if (this.stiffness <= 0.0F) {
            return 0L;
        }
        float threshold = this.threshold > 0.0F ? this.threshold : 0.01F;
        for (long ms = 0; ms < 10000; ms += 4) {
            float x = offset(ms / 1000.0, start - end, velocity);
            float next = offset((ms + 1) / 1000.0, start - end, velocity);
            if (Math.abs(x) < threshold && Math.abs(next - x) * 1000.0F < threshold * 10.0F) {
                return ms * 1000000L;
            }
        }
        return 10000L * 1000000L;
    }

    @Override
    public final float valueAt(long playNanos, float start, float end, float velocity) {
        return end + offset(playNanos / 1.0E9, start - end, velocity);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FloatSpec && ((FloatSpec) other).dampingRatio == this.dampingRatio
                && ((FloatSpec) other).stiffness == this.stiffness && ((FloatSpec) other).threshold == this.threshold;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.dampingRatio) * 31 + Float.hashCode(this.stiffness)) * 31 + Float.hashCode(this.threshold);
    }
}
