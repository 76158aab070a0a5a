package unnamed;

/** Scroll range of an axis: current value, maximum value, and whether it is reversed. */
public final class AxisRange {
    public final NoArgFunction value;
    public final NoArgFunction maxValue;
    public final boolean reverseScrolling;

    public AxisRange(NoArgFunction value, NoArgFunction maxValue, boolean reverseScrolling) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverseScrolling = reverseScrolling;
    }
}
