package unnamed;

public abstract class ColorDefaults {
    /**
     * Always zero; assigned only in the static block below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes EmptyBuffers initialize together with this class.
        int[] emptyInts = EmptyBuffers.EMPTY_INTS;
    }
}
