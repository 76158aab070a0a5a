package unnamed;

/** The shared easings and the progress of a value between two ends. */
public final class Easings {
    /** Fast out, slow in: the standard motion curve. */
    public static final EasingSupport standard = new EasingSupport(0.4F, 0.0F, 0.2F, 1.0F);
    public static final EasingFunction DEFAULT = standard;

    private Easings() {
    }

    /** Where value lies between start and end, clamped to [0, 1]; equal ends give 1. */
    public static float interpolateProgress(float value, float start, float end) {
        if (start == end) {
            return 1.0F;
        }
        return Math.max(0.0F, Math.min(1.0F, (value - start) / (end - start)));
    }
}
