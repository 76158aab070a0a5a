package unnamed;

/** Colors of one hue and chroma at every tone; chroma is reduced where a tone cannot reach it in sRGB. */
public final class TonePalette {
    public final double hue;
    public final double chroma;
    private final java.util.HashMap<Integer, Integer> cache = new java.util.HashMap<>();

    public TonePalette(double hue, double chroma) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public static TonePalette fromColor(int argb) {
        ToneRule color = new ToneRule(argb);
        return new TonePalette(color.hue, color.chroma);
    }

    // sRGB color at a tone (0..100), cached per whole tone.
    public final int tone(int tone) {
        Integer cached = cache.get(tone);
        if (cached == null) {
            cached = solve(hue, chroma, tone);
            cache.put(tone, cached);
        }
        return cached;
    }

    // Chroma that the color at a tone actually has.
    public final double chromaAt(double tone) {
        return ColorAppearance.fromColor(solve(hue, chroma, tone)).chroma;
    }

    // Finds the sRGB color of the hue and L* with the highest chroma up to the one asked for.
    public static int solve(double hue, double chroma, double lstar) {
        if (lstar <= 0.0) return 0xff000000;
        if (lstar >= 100.0) return 0xffffffff;
        int best = atChroma(hue, 0.0, lstar);
        double low = 0.0;
        double high = chroma;
        for (int i = 0; i < 12 && high - low > 0.5; i++) {
            double mid = i == 0 ? high : (low + high) / 2.0;
            int color = atChroma(hue, mid, lstar);
            if (Math.abs(ColorAppearance.fromColor(color).chroma - mid) < 1.0
                    && Math.abs(XyzConverter.lstarFromArgb(color) - lstar) < 1.0) {
                best = color;
                low = mid;
                if (i == 0) break;
            } else {
                high = mid;
            }
        }
        return best;
    }

    // Bisects J until the color at the given chroma has the L* asked for.
    private static int atChroma(double hue, double chroma, double lstar) {
        float low = 0.0F;
        float high = 100.0F;
        int color = 0xff000000;
        for (int i = 0; i < 24; i++) {
            float j = (low + high) / 2.0F;
            color = ColorAppearance.fromJch(j, (float) chroma, (float) hue).toColor(ViewingConditions.DEFAULT);
            if (XyzConverter.lstarFromArgb(color) < lstar) low = j; else high = j;
        }
        return color;
    }
}
