package unnamed;

public final class IntBoxer implements Dispatcher2 {
    public int value;

    /**
     * Each call builds a new state holding the value as a hex color string.
     */
    @Override
    public final Object get() {
        return LayoutUtils.mutableStateOf(UtilityHelpers.toHexColorString(this.value));
    }
}
