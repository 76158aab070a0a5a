package unnamed;

/** A color as hue, chroma (CAM16) and tone (L*), with its sRGB value. */
public final class ToneRule {
    public final double hue;
    public final double chroma;
    public final double tone;
    public final int argb;

    public ToneRule(int argb) {
        ColorAppearance cam = ColorAppearance.fromColor(argb);
        this.argb = argb;
        this.hue = cam.hue;
        this.chroma = cam.chroma;
        this.tone = XyzConverter.lstarFromArgb(argb);
    }

    public static ToneRule from(double hue, double chroma, double tone) {
        return new ToneRule(TonePalette.solve(hue, chroma, tone));
    }
}
