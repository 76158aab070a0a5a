package unnamed;

/**
 * The network type label as the preview shows it: trimmed, null when empty.
 */
public final class LabelFormatter {
    public final String format(String label) {
        if (label == null) {
            return null;
        }
        String text = label.trim();
        return text.isEmpty() ? null : text;
    }
}
