/*
 * Converts between packed sRGB colors and CAM16 appearance values (hue in degrees, chroma,
 * lightness J) plus CAM16-UCS coordinates, and adds two helpers for colors stored in the high 32
 * bits of a long. fromColor runs the forward model: it linearizes the channels, maps them to XYZ
 * and then to cone space, applies the viewing conditions' adaptation and compression, and derives
 * hue, J and chroma. toColor runs those steps in reverse. fromJch skips the model and derives only
 * the UCS fields. Instances are mutable, and set and copyFrom overwrite every field in place.
 */
package unnamed;

import android.graphics.Color;

public final class ColorAppearance {
    public float chroma;
    public float hue;
    /**
     * labA and labB are M*·cos h and M*·sin h, where M* = ln(1 + 0.0228·M)/0.0228 and M = chroma ×
     * flRoot.
     */
    public float labA;
    public float labB;
    public float lightness;
    /**
     * Holds 1.7J/(1 + 0.007J), the CAM16-UCS lightness computed from J; norm() pairs it with
     * lightness.
     */
    public float saturation;

    public ColorAppearance(float hue, float chroma, float lightness, float saturation, float labA, float labB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.labA = labA;
        this.labB = labB;
    }

    // Converts an sRGB color into its appearance under the default viewing conditions.
    public static ColorAppearance fromColor(int color) {
        // fromColor ignores any other conditions and always uses DEFAULT; toColor takes them as a
        // parameter.
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float red = XyzConverter.linearized(Color.red(color));
        float green = XyzConverter.linearized(Color.green(color));
        float blue = XyzConverter.linearized(Color.blue(color));
        float[][] srgbToXyz = XyzConverter.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = srgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = srgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] xyzToCam16 = XyzConverter.XYZ_TO_CAM16;
        float[] rRow = xyzToCam16[0];
        float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCam16[1];
        float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCam16[2];
        float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = viewingConditions.rgbD;
        float flRoot = viewingConditions.flRoot;
        float surroundFactor = viewingConditions.surroundFactor;
        float aw = viewingConditions.aw;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float fl = viewingConditions.fl;
        // Each adapted channel goes through 400·x/(x + 27.13) with x = (|c|·fl/100)^0.42; the sign
        // is applied afterwards, so negative cone values stay negative.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // Opponent color dimensions.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        // u and p2 are two weighted sums of the responses: p2 drives lightness and u goes into the
        // chroma denominator.
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 returns −180..180 degrees, so negative results are wrapped into 0..360; for
        // example, −30 becomes 330.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J = 100·(p2·nbb/aw)^(surroundFactor·lightnessExponent), so a response equal to the
        // white's aw gives J = 100.
        float lightness = (float) Math.pow(p2 * viewingConditions.nbb / aw, surroundFactor * viewingConditions.lightnessExponent) * 100.0F;
        // t combines the eccentricity (cos(h + 2 rad) + 3.8)/4, nc, ncb and the opponent magnitude
        // √(a² + b²), divided by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float chroma = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9)
                * (float) Math.sqrt(lightness / 100.0);
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        float labA = mstar * (float) Math.cos(hueRadians);
        float labB = mstar * (float) Math.sin(hueRadians);
        return new ColorAppearance(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), labA, labB);
    }

    /**
     * Builds an appearance directly from J, chroma and hue without checking that it maps to a real
     * sRGB color, using the same UCS formulas as the end of fromColor.
     */
    public static ColorAppearance fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float surroundFactor = viewingConditions.surroundFactor;
        float mstar = ((float) Math.log((viewingConditions.flRoot * chroma * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = (3.1415927f * hue) / 180.0f;
        float labA = ((float) Math.cos(hueRadians)) * mstar;
        float labB = mstar * ((float) Math.sin(hueRadians));
        return new ColorAppearance(hue, chroma, lightness, (1.7f * lightness) / ((0.007f * lightness) + 1.0f), labA, labB);
    }

    public final void copyFrom(ColorAppearance other) {
        set(other.hue, other.chroma, other.lightness, other.saturation, other.labA, other.labB);
    }

    /**
     * Black fails because J = 0 gives saturation 0 and norm 0; any chroma-0 gray also fails,
     * because M* = ln(1) = 0 makes labA and labB both zero.
     */
    public final boolean isValid() {
        if (Float.isFinite(this.hue) && Float.isFinite(this.chroma) && Float.isFinite(this.lightness) && Float.isFinite(this.saturation) && Float.isFinite(this.labA) && Float.isFinite(this.labB)) {
            if (norm() > 0.0f) {
                if (((float) Math.hypot(this.labA, this.labB)) > 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    public final float norm() {
        return (float) Math.hypot(this.lightness, this.saturation);
    }

    public final void set(float hue, float chroma, float lightness, float saturation, float labA, float labB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.labA = labA;
        this.labB = labB;
    }

    // Converts the appearance back into an sRGB color under the given viewing conditions.
    public final int toColor(ViewingConditions viewingConditions) {
        float lightness = this.lightness;
        float chroma = this.chroma;
        float alpha;
        // alpha = C/√(J/100); zero chroma or zero lightness forces alpha to 0, which avoids 0/0
        // and makes t = 0.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        float backgroundRatio = viewingConditions.backgroundRatio;
        float fl = viewingConditions.fl;
        // The exponent 1/0.9 undoes the t^0.9 step in fromColor.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts J's power law to recover the achromatic response ac.
        float ac = viewingConditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.surroundFactor / viewingConditions.lightnessExponent);
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // With t = 0, gamma is 0, so a = b = 0 and all three channels equal p2·460/1403, a neutral
        // gray.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts the compression: 27.13·|x|/(400 − |x|) raised to 1/0.42; a response above 400
        // makes the base negative, and it is clamped to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = signum * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD undoes the adaptation that fromColor applies by multiplying.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] cam16ToXyz = XyzConverter.CAM16RGB_TO_XYZ;
        float[] xRow = cam16ToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = cam16ToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = cam16ToXyz[2];
        return XyzConverter.fromXyz(x, y, rF * zRow[0] + gF * zRow[1] + bF * zRow[2]);
    }

    // Relative luminance (0..1) of an sRGB color long, whose high 32 bits hold the ARGB value.
    public static float luminance(long color) {
        // The unsigned shift extracts the ARGB int from the high half; the weights 0.2126, 0.7152
        // and 0.0722 sum to 1.
        int argb = (int) (color >>> 32);
        return (0.2126F * XyzConverter.linearized(argb >> 16 & 0xff) + 0.7152F * XyzConverter.linearized(argb >> 8 & 0xff)
                + 0.0722F * XyzConverter.linearized(argb & 0xff)) / 100.0F;
    }

    // Moves each channel of an sRGB color long toward black by amount (0..1), keeping alpha.
    public static long darken(long color, float amount) {
        int argb = (int) (color >>> 32);
        // amount is clamped to 0..1, so 1.5 yields black and −1 leaves the color unchanged; for
        // example, amount 0.25 maps a channel of 200 to round(200 × 0.75) = 150.
        float keep = 1.0F - Math.max(0.0F, Math.min(1.0F, amount));
        int r = Math.round((argb >> 16 & 0xff) * keep);
        int g = Math.round((argb >> 8 & 0xff) * keep);
        int b = Math.round((argb & 0xff) * keep);
        // The int is sign-extended when widened, but shifting by 32 discards those bits, and the
        // low 32 bits of the result are always zero.
        return (long) (argb & 0xff000000 | r << 16 | g << 8 | b) << 32;
    }

    /**
     * Leaves every field at 0, so such an instance fails isValid until set or copyFrom fills it.
     */
    public ColorAppearance() {}
}
