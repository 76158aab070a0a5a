package unnamed;

/**
 * Interpolation of the preview's motion.
 */
public final class MotionInterpolators {
    private MotionInterpolators() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** The value limited to [0, 1]; NaN gives 0. */
    public static float clamp(float value) {
        return UtilityHelpers.clamp01(value);
    }

    /** Smoothstep of the clamped value. */
    public static float smooth(float value) {
        return UtilityHelpers.smoothStep(value);
    }
}
