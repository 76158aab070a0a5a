package unnamed;

/** A tween: after delayMillis it moves from start to end over durationMillis along the easing. */
public final class DurationSpec implements Keyframes {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;

    public DurationSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing != null ? easing : Easings.standard;
    }

    @Override
    public final long durationNanos(float start, float end, float velocity) {
        return (this.delayMillis + (long) this.durationMillis) * 1000000L;
    }

    @Override
    public final float valueAt(long playNanos, float start, float end, float velocity) {
        long played = playNanos / 1000000L - this.delayMillis;
        float fraction = this.durationMillis <= 0 ? 1.0F : Math.max(0.0F, Math.min(1.0F, played / (float) this.durationMillis));
        return start + (end - start) * this.easing.transform(fraction);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DurationSpec && ((DurationSpec) other).durationMillis == this.durationMillis
                && ((DurationSpec) other).delayMillis == this.delayMillis && ((DurationSpec) other).easing.equals(this.easing);
    }

    @Override
    public final int hashCode() {
        return (this.durationMillis * 31 + this.delayMillis) * 31 + this.easing.hashCode();
    }
}
