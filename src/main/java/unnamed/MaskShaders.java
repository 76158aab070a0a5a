package unnamed;

/**
 * Gradient mask shaders by curve: 0 plain smoothstep, 1 its square root, 2 its fourth root, 3 a
 * power given by in_curve. Each source is built on first use and kept in SOURCES.
 */
public final class MaskShaders {
    public static final String[] KEYS = {"GradientMask0", "GradientMask1", "GradientMask2", "GradientMask3"};
    public static final String[] SOURCES = new String[4];

    private MaskShaders() {}

    public static int curveIndex(float curve) {
        if (curve == 1.0F) return 0;
        if (curve == 0.5F) return 1;
        if (curve == 0.25F) return 2;
        return 3;
    }
}
