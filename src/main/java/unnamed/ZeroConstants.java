package unnamed;

public final class ZeroConstants {
    // The color space of the zero (transparent) color of the effect defaults.
    public static final RgbSpaceModel DEFAULT = KnownColorSpaces.SRGB;

    private ZeroConstants() {}
}
