package unnamed;

/**
 * CAM16 viewing conditions: the white point response, luminance adaptation and surround terms
 * that ColorAppearance uses to convert between sRGB and appearance coordinates. DEFAULT is a D65
 * white, an adapting luminance of 200/pi times the luminance of L* 50, an L* 50 background and an
 * average surround.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make(XyzConverter.yFromLstar(50.0F) * 200.0F / 3.1415927F / 100.0F, 50.0F, 2.0F);

    public final float aw;
    public final float backgroundRatio;
    public final float fl;
    public final float flRoot;
    public final float lightnessExponent;
    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float[] rgbD;
    public final float surroundFactor;

    public ViewingConditions(float backgroundRatio, float aw, float nbb, float ncb, float surroundFactor, float nc, float[] rgbD,
            float fl, float flRoot, float lightnessExponent) {
        this.backgroundRatio = backgroundRatio;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.lightnessExponent = lightnessExponent;
    }

    // Builds the conditions for a D65 white under the given adapting luminance, background L* and surround (0 dark to 2 average).
    public static ViewingConditions make(float adaptingLuminance, float backgroundLstar, float surround) {
        float[] white = {95.047F, 100.0F, 108.883F};
        float[][] m = XyzConverter.XYZ_TO_CAM16;
        float rW = white[0] * m[0][0] + white[1] * m[0][1] + white[2] * m[0][2];
        float gW = white[0] * m[1][0] + white[1] * m[1][1] + white[2] * m[1][2];
        float bW = white[0] * m[2][0] + white[1] * m[2][1] + white[2] * m[2][2];
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? 0.59F + (0.69F - 0.59F) * (f - 0.9F) * 10.0F : 0.525F + (0.59F - 0.525F) * (f - 0.8F) * 10.0F;
        float d = f * (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) / 3.6F);
        d = d > 1.0F ? 1.0F : Math.max(d, 0.0F);
        float[] rgbD = {d * (100.0F / rW) + 1.0F - d, d * (100.0F / gW) + 1.0F - d, d * (100.0F / bW) + 1.0F - d};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = XyzConverter.yFromLstar(backgroundLstar) / white[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAF = {(float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42), (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        float[] rgbA = {400.0F * rgbAF[0] / (rgbAF[0] + 27.13F), 400.0F * rgbAF[1] / (rgbAF[1] + 27.13F),
                400.0F * rgbAF[2] / (rgbAF[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
