package unnamed;

/** Conversions between sRGB, CIE XYZ (Y of white = 100) and CIE L*. */
public final class XyzConverter {
    public static final float[][] XYZ_TO_CAM16 = {
            {0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895F, 0.35762064F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.95034478F}};
    static final float[][] XYZ_TO_SRGB = {
            {3.2413774F, -1.5376652F, -0.49885366F}, {-0.9691452F, 1.8758853F, 0.041557F}, {0.05562094F, -0.20395524F, 1.0571799F}};

    private XyzConverter() {}

    // Packs XYZ into an opaque sRGB color, each channel gamma-encoded and clamped to 0..255.
    public static int fromXyz(float x, float y, float z) {
        float[][] m = XYZ_TO_SRGB;
        int r = delinearized((m[0][0] * x + m[0][1] * y + m[0][2] * z) / 100.0F);
        int g = delinearized((m[1][0] * x + m[1][1] * y + m[1][2] * z) / 100.0F);
        int b = delinearized((m[2][0] * x + m[2][1] * y + m[2][2] * z) / 100.0F);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    static int delinearized(float linear) {
        float v = linear <= 0.0031308F ? linear * 12.92F : 1.055F * (float) Math.pow(linear, 1.0 / 2.4) - 0.055F;
        int i = Math.round(v * 255.0F);
        return i < 0 ? 0 : Math.min(i, 255);
    }

    // Linear channel 0..100 of an 8-bit gamma-encoded channel.
    public static float linearized(int channel) {
        float v = channel / 255.0F;
        return (v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4)) * 100.0F;
    }

    // Y (0..100) of an L* (0..100).
    public static float yFromLstar(float lstar) {
        float ft = (lstar + 16.0F) / 116.0F;
        return (ft * ft * ft > 0.008856452F ? ft * ft * ft : lstar / 903.2963F) * 100.0F;
    }

    // The grey of an L* (0..100).
    public static int colorFromLstar(float lstar) {
        float y = yFromLstar(lstar);
        return fromXyz(y * 0.95047F, y, y * 1.08883F);
    }

    // L* (0..100) of an sRGB color.
    public static float lstarFromArgb(int argb) {
        float y = (0.2126F * linearized(argb >> 16 & 0xff) + 0.7152F * linearized(argb >> 8 & 0xff)
                + 0.0722F * linearized(argb & 0xff)) / 100.0F;
        return y <= 0.008856452F ? y * 903.2963F : (float) Math.cbrt(y) * 116.0F - 16.0F;
    }
}
