package unnamed;

/**
 * Small numeric helpers of the settings screens: clamping, slider fractions and easings.
 */
public abstract class MathUtil {
    /** An animatable float starting at value. */
    public static final AnimatedValue animatableOf(float value) {
        return new AnimatedValue(value, Converters.floatConverter);
    }

    /** Bounds are inclusive: clamp(7, 0, 3) is 3. */
    public static final int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static final FloatRange createFloatPair(int min, int max) {
        FloatRange range = new FloatRange();
        range.start = min;
        range.end = max;
        return range;
    }

    /** The position of value in min..max as 0..1; an empty range gives 0. */
    public static final float normalize(int value, int min, int max) {
        return max <= min ? 0.0F : UtilityHelpers.clamp01((value - min) / (float) (max - min));
    }

    /** Ease-in-out of t clamped to 0..1 (smooth step): 0.5 gives 0.5, 0.25 gives 0.15625. */
    public static final float ease(float t) {
        return UtilityHelpers.smoothStep(t);
    }

    /** Ease-out of a progress fraction clamped to 0..1: 1 - (1 - t)^3. */
    public static final float easeProgress(float t) {
        return LayoutUtilsKt.easeOutCubic(t);
    }
}
