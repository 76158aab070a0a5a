package unnamed;

/**
 * Inlined string and position helpers of the hook's log lines; the same functions as HashUtil's.
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String join(String first, String separator, String second) {
        return HashUtil.concat(first, separator, second);
    }

    /** (target - current) × factor + base: one easing step from current toward target. */
    public static float approach(float target, float current, float factor, float base) {
        return HashUtil.interpolate(target, current, factor, base);
    }

    /** (container - size) / divisor + offset: size centred in container (divisor 2), shifted. */
    public static float centerOffset(float container, float size, float divisor, float offset) {
        return HashUtil.centerOffset(container, size, divisor, offset);
    }

    public static StringBuilder startBuilder(String first, int a, String second, int b, String third) {
        return HashUtil.startBuilder(first, a, second, b, third);
    }

    public static void appendIntPair(StringBuilder builder, int a, String separator, int b, String suffix) {
        HashUtil.appendIntPair(builder, a, separator, b, suffix);
    }

    public static void appendPair(StringBuilder builder, float a, String separator, float b, String suffix) {
        HashUtil.appendFloatPair(builder, a, separator, b, suffix);
    }

    public static String finish(StringBuilder builder, String text, String suffix) {
        return HashUtil.finishString(builder, text, suffix);
    }
}
