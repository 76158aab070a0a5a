/*
 * Pairs two float providers for a scroll position and its maximum. toString reads both and always
 * reports reverseScrolling as false.
 */
package unnamed;

public final class ScrollAxisRange {
    public FloatProviderAdapter value;
    public FloatProviderAdapter maxValue;

    @Override
    public final String toString() {
        Object scheme = this.value.getValue();
        Object dominantColor = this.maxValue.getValue();
        return "ScrollAxisRange(value=" + scheme + ", maxValue=" + dominantColor + ", reverseScrolling=false)";
    }
}
