package unnamed;

/** Contrast ratios a color must reach at contrast levels -1 (low), 0 (normal), 0.5 (medium) and 1 (high). */
public final class ContrastSteps {
    public final double low;
    public final double normal;
    public final double medium;
    public final double high;

    public ContrastSteps(double low, double normal, double medium, double high) {
        this.low = low;
        this.normal = normal;
        this.medium = medium;
        this.high = high;
    }

    // The ratio at a contrast level, linear between the four stops and clamped outside -1..1.
    public final double get(double contrastLevel) {
        if (contrastLevel <= -1.0) return low;
        if (contrastLevel < 0.0) return low + (normal - low) * (contrastLevel + 1.0);
        if (contrastLevel < 0.5) return normal + (medium - normal) * contrastLevel / 0.5;
        if (contrastLevel < 1.0) return medium + (high - medium) * (contrastLevel - 0.5) / 0.5;
        return high;
    }
}
