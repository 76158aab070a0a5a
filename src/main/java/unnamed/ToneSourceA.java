package unnamed;

/**
 * Parts of the 2026 colour roles that need only the scheme: palettes, chroma multipliers, tones
 * and contrast curves. The kind names the role and the part; the helpers serve ToneSourceB and C too.
 */
public final class ToneSourceA implements ActionFunction {
    public final byte kind;

    public ToneSourceA(byte kind) {
        this.kind = kind;
    }

    // The tone for dark or light schemes.
    static double pick(EvalContext s, double dark, double light) {
        return s.isDark ? dark : light;
    }

    // A tone moved by the contrast level, between the stops at levels -1, 0, 0.5 and 1.
    static double byContrast(EvalContext s, double low, double normal, double medium, double high) {
        return new ContrastSteps(low, normal, medium, high).get(s.contrastLevel);
    }

    // How much the neutral palettes' chroma is raised in light schemes, by variant.
    static double surfaceChroma(EvalContext s, double dark) {
        if (s.isDark) return dark;
        switch (s.variant) {
            case NEUTRAL:
                return 1.5;
            case TONAL_SPOT:
                return 1.7;
            case EXPRESSIVE:
                return 1.6;
            default:
                return 1.0;
        }
    }

    // Accent tones: 80 on dark and 40 on light, monochrome pushing them to the ends.
    static double accent(EvalContext s) {
        return s.variant == SettingsSource.MONOCHROME ? pick(s, 100.0, 0.0) : pick(s, 80.0, 40.0);
    }

    static double container(EvalContext s) {
        return s.variant == SettingsSource.MONOCHROME ? pick(s, 85.0, 25.0) : pick(s, 30.0, 90.0);
    }

    static final ContrastSteps ACCENT = new ContrastSteps(3.0, 4.5, 7.0, 7.0);
    static final ContrastSteps CONTAINER = new ContrastSteps(1.0, 1.0, 3.0, 4.5);
    static final ContrastSteps TEXT = new ContrastSteps(4.5, 7.0, 11.0, 21.0);
    static final ContrastSteps CONTAINER_TEXT = new ContrastSteps(3.0, 4.5, 7.0, 11.0);
    static final ContrastSteps OUTLINE = new ContrastSteps(1.5, 3.0, 4.5, 7.0);

    @Override
    public final Object apply(Object value) {
        EvalContext s = (EvalContext) value;
        switch (kind) {
            case 0: // primary_container
            case 16: // on_primary_container
            case 18: // primary_fixed
            case 20: // on_primary
                return s.primaryPalette;
            case 1:
                return container(s);
            case 2:
            case 19:
            case 24:
            case 26:
                return CONTAINER;
            case 3: // outline
            case 7: // on_surface_variant
            case 13: // outline_variant
                return s.neutralVariantPalette;
            case 4:
            case 8:
            case 14:
                return surfaceChroma(s, 1.0);
            case 5:
                return ACCENT;
            case 6:
                return OUTLINE;
            case 9:
            case 17:
                return CONTAINER_TEXT;
            case 10: // surface_container_high
            case 27: // surface_container_highest
                return s.neutralPalette;
            case 11:
            case 28:
                return surfaceChroma(s, 1.0);
            case 12:
                return pick(s, byContrast(s, 17.0, 17.0, 20.0, 25.0), byContrast(s, 92.0, 92.0, 88.0, 83.0));
            case 15:
                return new ContrastSteps(1.0, 1.0, 3.0, 4.5);
            case 21: // on_secondary
            case 23: // secondary_container
                return s.secondaryPalette;
            case 22:
                return TEXT;
            case 25: // error_container
                return s.errorPalette;
            default: // 29: surface_container_highest tone
                return pick(s, byContrast(s, 22.0, 22.0, 25.0, 30.0), byContrast(s, 90.0, 90.0, 84.0, 80.0));
        }
    }
}
