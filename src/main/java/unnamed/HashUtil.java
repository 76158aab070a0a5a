package unnamed;

/**
 * Small shared helpers: hash steps of data classes, string building for toString and messages,
 * linear maps of floats, and revision counters.
 */
public final class HashUtil {
    /** One hash step: (acc + hash of value) * multiplier. */
    public static int combine(boolean value, int acc, int multiplier) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int combineLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int hashStep(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int hashBoolean(boolean value, int acc, int multiplier) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** (a - b) * t + c: from c towards c + (a - b) by t. */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static float scaleAndShift(float a, float b, float scale, float shift) {
        return (a - b) * scale + shift;
    }

    public static float mapCoordinate(float a, float b, float scale, float shift) {
        return (a - b) * scale + shift;
    }

    public static float computeScale(float a, float b, float scale, float shift) {
        return (a - b) * scale + shift;
    }

    /** (a - b) / divisor + shift, e.g. the start that centres b within a. */
    public static float divideAndShift(float a, float b, float divisor, float shift) {
        return (a - b) / divisor + shift;
    }

    public static float computeOffset(float a, float b, float divisor, float shift) {
        return (a - b) / divisor + shift;
    }

    public static float centerOffset(float a, float b, float divisor, float shift) {
        return (a - b) / divisor + shift;
    }

    /** prefix, the value, then suffix. */
    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The parts joined in order. */
    public static String format(Object... parts) {
        return concat(parts).toString();
    }

    public static String concat5(Object... parts) {
        return concat(parts).toString();
    }

    public static String joinWith(Object... parts) {
        return concat(parts).toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatRange(String first, int a, String second, int b) {
        return first + a + second + b;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String withIndex(String name, int index) {
        return name + index;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding the parts joined in order. */
    public static StringBuilder concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder startBuilder(Object... parts) {
        return concat(parts);
    }

    public static void appendIntPair(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    public static void appendFloatPair(StringBuilder builder, float first, String separator, float second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    public static String finishString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Raises a revision counter by amount, so what reads it is updated; owner is the state's holder. */
    public static void increment(IntState revision, int amount, Object owner) {
        revision.setIntValue(revision.getIntValue() + amount);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
