package unnamed;

/** The size rules of enter and exit resets, and the converter of transform origins. */
public final class VisibilityDefaults {
    public static final SizeRule fullSizeRule = new SizeRule((byte) 0);
    public static final SizeRule zeroSizeRule = new SizeRule((byte) 2);
    public static final TransformSpec transformOriginConverter = Converters.offsetConverter;

    private VisibilityDefaults() {
    }
}
