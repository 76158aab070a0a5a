package unnamed;

/**
 * Small inlined helpers merged into one holder: string building for the log lines, and two
 * position formulas.
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** (target - current) × factor + base: one easing step from current toward target. */
    public static float approach(float target, float current, float factor, float base) {
        return (target - current) * factor + base;
    }

    /** (container - size) / divisor + offset: size centred in container (divisor 2), shifted. */
    public static float centerOffset(float container, float size, float divisor, float offset) {
        return (container - size) / divisor + offset;
    }

    public static StringBuilder startBuilder(String first, int a, String second, int b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    public static void appendIntPair(StringBuilder builder, int a, String separator, int b, String suffix) {
        builder.append(a).append(separator).append(b).append(suffix);
    }

    public static void appendPair(StringBuilder builder, float a, String separator, float b, String suffix) {
        builder.append(a).append(separator).append(b).append(suffix);
    }

    public static String finish(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }
}
