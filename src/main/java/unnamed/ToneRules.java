package unnamed;

/**
 * The color roles of a scheme spec that tone rules refer to, under the names the rules use, and
 * the palette tone searches they use. A scheme spec (TokenSet) has every getter.
 */
public interface ToneRules {
    Branch getError();

    Branch getErrorContainer();

    Branch getErrorDim();

    Branch getPrimaryContainer();

    Branch getPrimaryFixed();

    Branch getPrimaryFixedDim();

    Branch getSurfaceBright();

    Branch getSurfaceContainerHigh();

    Branch getSurfaceDim();

    Branch getTertiaryContainer();

    Branch getTertiaryDim();

    default Branch error() {
        return getError();
    }

    default Branch errorContainer() {
        return getErrorContainer();
    }

    default Branch errorDim() {
        return getErrorDim();
    }

    // The fixed roles, and the role whose light-scheme tone the fixed role takes.
    default Branch fixedColor() {
        return getPrimaryFixed();
    }

    default Branch fixedDimColor() {
        return getPrimaryFixedDim();
    }

    default Branch fixedToneSource() {
        return getPrimaryContainer();
    }

    default Branch surfaceBright() {
        return getSurfaceBright();
    }

    default Branch surfaceContainerHigh() {
        return getSurfaceContainerHigh();
    }

    default Branch surfaceDim() {
        return getSurfaceDim();
    }

    default Branch tertiaryContainer() {
        return getTertiaryContainer();
    }

    default Branch tertiaryDim() {
        return getTertiaryDim();
    }

    // The tone between lower and upper (0 and 100 where mask bits 2 and 4 are set) whose color has
    // the most chroma; the lowest such tone on a tie.
    static double toneOfMaxChroma(ToneRules rules, TonePalette palette, double lower, double upper, int mask) {
        return search(palette, (mask & 2) != 0 ? 0.0 : lower, (mask & 4) != 0 ? 100.0 : upper, true);
    }

    // The tone between lower and upper whose color has the least chroma.
    static double toneOfMinChroma(TonePalette palette, double lower, double upper) {
        return search(palette, lower, upper, false);
    }

    static double defaultMinChromaTone(TonePalette palette) {
        return toneOfMinChroma(palette, 0.0, 100.0);
    }

    private static double search(TonePalette palette, double lower, double upper, boolean max) {
        double best = lower;
        double bestChroma = palette.chromaAt(lower);
        for (double tone = lower + 1.0; tone <= upper; tone += 1.0) {
            double chroma = palette.chromaAt(tone);
            if (max ? chroma > bestChroma + 0.01 : chroma < bestChroma - 0.01) {
                best = tone;
                bestChroma = chroma;
            }
        }
        return best;
    }
}
