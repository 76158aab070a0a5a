package unnamed;

/**
 * Float helpers.
 */
public final class FloatMath {
    private FloatMath() {
    }

    /** The value clamped to [0, 1]; NaN gives 0. */
    public static float clampFraction(float value) {
        return value > 0.0F ? Math.min(value, 1.0F) : 0.0F;
    }
}
