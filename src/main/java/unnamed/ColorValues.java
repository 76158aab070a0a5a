package unnamed;

/**
 * Comparisons of packed Compose colours.
 */
public abstract class ColorValues {
    /** Two packed colours are the same colour when their bits are equal. */
    public static final boolean sameColor(long first, long second) {
        return first == second;
    }

    /** The colour a veil takes when no transition names one: opaque black. */
    public static final ColorValue defaultColor = new ColorValue(0xFF000000L << 32);
}
