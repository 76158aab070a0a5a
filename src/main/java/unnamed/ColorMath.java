package unnamed;

/** Relative luminance of a packed sRGB colour. */
public final class ColorMath {
    private ColorMath() {
    }

    /** 0 for black to 1 for white, from the linearised channels (Rec. 709 weights). */
    public static float luminance(long color) {
        return 0.2126F * linear(Colors.red(color)) + 0.7152F * linear(Colors.green(color)) + 0.0722F * linear(Colors.blue(color));
    }

    private static float linear(float channel) {
        return channel <= 0.04045F ? channel / 12.92F : (float) Math.pow((channel + 0.055F) / 1.055F, 2.4);
    }
}
