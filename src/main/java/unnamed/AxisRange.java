package unnamed;

/** Scroll range of an axis: current value, maximum value, and whether it is reversed. */
public final class AxisRange {
    public final Dispatcher2 value;
    public final Dispatcher2 maxValue;
    public final boolean reverseScrolling;

    public AxisRange(Dispatcher2 value, Dispatcher2 maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
