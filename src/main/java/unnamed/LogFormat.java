package unnamed;

/**
 * Appends "a" + separator + "b" + tail to a diagnostic line.
 */
public final class LogFormat {
    public static StringBuilder appendPair(StringBuilder builder, float first, String separator, float second, String tail) {
        return builder.append(first).append(separator).append(second).append(tail);
    }

    public static StringBuilder appendIntPair(StringBuilder builder, int first, String separator, int second, String tail) {
        return builder.append(first).append(separator).append(second).append(tail);
    }
}
