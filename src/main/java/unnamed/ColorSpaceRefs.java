package unnamed;

/** Color spaces by obfuscated name: u is sRGB. */
public final class ColorSpaceRefs {
    public static final RgbSpaceModel u = KnownColorSpaces.SRGB;

    private ColorSpaceRefs() {}
}
