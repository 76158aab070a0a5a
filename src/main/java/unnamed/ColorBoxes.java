package unnamed;

/**
 * Boxing of packed values: an int pair, and a colour that may be unspecified.
 */
public final class ColorBoxes {
    /** The packed colour that stands for "no colour" (colour space id 16, no channels). */
    public static final long UNSPECIFIED = 16L;

    private ColorBoxes() {
    }

    public static PackedSize box(long packed) {
        return PackedSize.box(packed);
    }

    /** The colour as an object, or null when it is unspecified. */
    public static ColorValue fromPacked(long color) {
        return color == UNSPECIFIED ? null : new ColorValue(color);
    }
}
