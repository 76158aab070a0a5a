package unnamed;

/** Color spaces by obfuscated name: u is sRGB. */
public final class zj {
    public static final RgbSpaceModel u = KnownColorSpaces.SRGB;

    private zj() {}
}
