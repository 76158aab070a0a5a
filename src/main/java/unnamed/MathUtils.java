package unnamed;

/**
 * Rounding and clamping.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds half up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** value within [min, max]; an empty range throws. */
    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** value within the bounds held by two numbers. */
    public static float clamp(float value, Object min, Object max) {
        return coerceIn(value, ((Number) min).floatValue(), ((Number) max).floatValue());
    }
}
