package unnamed;

/**
 * Float clamping helpers.
 */
public final class Clamping {
    private Clamping() {
    }

    /** value limited to [min, max]; NaN stays NaN. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /** value limited to [0, 1]. */
    public static float clampFraction(float value) {
        return clamp(value, 0.0f, 1.0f);
    }

    /** An animation progress limited to [0, 1]. */
    public static float clampProgress(float progress) {
        return clamp(progress, 0.0f, 1.0f);
    }
}
