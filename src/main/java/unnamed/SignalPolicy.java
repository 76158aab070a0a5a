package unnamed;

/**
 * Reads a signal level from the entry name of a signal icon resource, such as
 * "stat_sys_signal_3" or "ic_mobile_signal_4_5": the first number after "signal". Names without
 * one give -1, "null" and "no_signal" icons give 0.
 */
public final class SignalPolicy {
    public final int levelFor(String name, int resource) {
        if (name == null || resource <= 0) {
            return -1;
        }
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        int at = lower.lastIndexOf("signal");
        if (at < 0) {
            return -1;
        }
        if (lower.contains("no_signal") || lower.contains("signal_null")) {
            return 0;
        }
        int start = at + 6;
        while (start < lower.length() && !Character.isDigit(lower.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < lower.length() && Character.isDigit(lower.charAt(end))) {
            end++;
        }
        if (end == start || end - start > 2) {
            return -1;
        }
        int level = Integer.parseInt(lower.substring(start, end));
        return level <= 5 ? level : -1;
    }
}
