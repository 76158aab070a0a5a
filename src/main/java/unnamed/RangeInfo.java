package unnamed;

/**
 * Accessibility range of a slider: its current value, its range and how many discrete steps lie
 * between the ends (0 for a continuous slider).
 */
public final class RangeInfo {
    public final float current;
    public final FloatRange range;
    public final int steps;

    public RangeInfo(float current, FloatRange range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RangeInfo)) {
            return false;
        }
        RangeInfo info = (RangeInfo) other;
        return info.current == this.current && info.range.equals(this.range) && info.steps == this.steps;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.current) * 31 + this.range.hashCode()) * 31 + this.steps;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=" + this.steps + ')';
    }
}
