package unnamed;

import android.graphics.ColorSpace;

/** The colour space that packed colours default to: sRGB. */
public final class ColorSpaces {
    public static final ColorSpace SRGB = ColorSpace.get(ColorSpace.Named.SRGB);
    public static final ColorSpace DEFAULT_SPACE = SRGB;

    private ColorSpaces() {
    }
}
