package unnamed;

import android.graphics.ColorSpace;

/**
 * The named color spaces, built from the platform's definitions. The CIE Lab, CIE XYZ and Oklab
 * spaces have no primaries, and their transfer functions are the identity.
 */
public final class KnownColorSpaces {
    private KnownColorSpaces() {
    }

    public static final RgbSpaceModel SRGB = of(ColorSpace.Named.SRGB);
    public static final RgbSpaceModel LINEAR_SRGB = of(ColorSpace.Named.LINEAR_SRGB);
    public static final RgbSpaceModel EXTENDED_SRGB = of(ColorSpace.Named.EXTENDED_SRGB);
    public static final RgbSpaceModel LINEAR_EXTENDED_SRGB = of(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    public static final RgbSpaceModel BT709 = of(ColorSpace.Named.BT709);
    public static final RgbSpaceModel BT2020 = of(ColorSpace.Named.BT2020);
    public static final RgbSpaceModel BT2020_HLG = of(ColorSpace.Named.BT2020_HLG);
    public static final RgbSpaceModel BT2020_PQ = of(ColorSpace.Named.BT2020_PQ);
    public static final RgbSpaceModel DCI_P3 = of(ColorSpace.Named.DCI_P3);
    public static final RgbSpaceModel DISPLAY_P3 = of(ColorSpace.Named.DISPLAY_P3);
    public static final RgbSpaceModel NTSC_1953 = of(ColorSpace.Named.NTSC_1953);
    public static final RgbSpaceModel SMPTE_C = of(ColorSpace.Named.SMPTE_C);
    public static final RgbSpaceModel ADOBE_RGB = of(ColorSpace.Named.ADOBE_RGB);
    public static final RgbSpaceModel PRO_PHOTO_RGB = of(ColorSpace.Named.PRO_PHOTO_RGB);
    public static final RgbSpaceModel ACES = of(ColorSpace.Named.ACES);
    public static final RgbSpaceModel ACESCG = of(ColorSpace.Named.ACESCG);
    public static final RgbSpaceModel CIE_XYZ = unbounded("Generic XYZ");
    public static final RgbSpaceModel CIE_LAB = unbounded("Generic L*a*b*");
    public static final RgbSpaceModel OK_LAB = unbounded("Oklab");

    private static RgbSpaceModel of(ColorSpace.Named named) {
        ColorSpace.Rgb space = (ColorSpace.Rgb) ColorSpace.get(named);
        float[] white = space.getWhitePoint();
        ColorSpace.Rgb.TransferParameters p = space.getTransferParameters();
        TransferParams params = p != null ? new TransferParams(p.g, p.a, p.b, p.c, p.d, p.e, p.f) : null;
        return new RgbSpaceModel(space.getName(), space.getPrimaries(), new WhitePoint(white[0], white[1]), space.getTransform(),
                space.getOetf()::applyAsDouble, space.getEotf()::applyAsDouble, space.getMinValue(0), space.getMaxValue(0), params);
    }

    private static RgbSpaceModel unbounded(String name) {
        return new RgbSpaceModel(name, null, new WhitePoint(0.3457f, 0.3585f), null, x -> x, x -> x, -Float.MAX_VALUE, Float.MAX_VALUE, null);
    }
}
