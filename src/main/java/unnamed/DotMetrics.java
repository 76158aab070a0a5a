package unnamed;

/**
 * Where the four signal dots sit inside the ring of the 120-unit icon box (centre 60, 58, radius
 * 50). scale is the dot and ring weight (1 at weight 100): dots have radius 4.9 × scale and keep
 * 2 units clear of the ring's 7.5 × scale stroke, following its curve. Dual SIM adds a second,
 * inner row for the first SIM.
 */
public final class DotMetrics {
    private DotMetrics() {
    }

    /** Ring, dot and text weight level as a scale: 100 gives 1. */
    public static float computeDensityScale(int level) {
        return UiHelpers.clampWeight(level) / 100.0F;
    }

    /** Distance from the ring centre to the centres of the outer row. */
    private static float rowRadius(float scale) {
        return 50.0F - 3.75F * scale - 2.0F - 4.9F * scale;
    }

    /** x offset of dot i from the centre line: the grouped positions, spread apart for big dots. */
    private static float offset(float scale, int i) {
        float index = Math.max(0, Math.min(3, i));
        float spread = Math.max(1.0F, (9.8F * scale + 3.5F) / 17.0F);
        return (NetworkSignalDrawable.GROUPED_DOT_POSITIONS[(int) index] - 60.0F) * spread;
    }

    /** x of dot i of the outer row. */
    public static float computeSpacing(float scale, int i) {
        return 60.0F + offset(scale, i);
    }

    /** y of dot i of the outer row, on a circle inside the ring. */
    public static float computeScaledLevel(float scale, int i) {
        float radius = rowRadius(scale);
        float dx = offset(scale, i);
        return 58.0F + (float) Math.sqrt(Math.max(0.0F, radius * radius - dx * dx));
    }

    /** Radius of the inner (first SIM) row: one dot and a 2.5 gap inside the outer row. */
    private static float innerRadius(float scale) {
        return Math.max(0.0F, rowRadius(scale) - 9.8F * scale - 2.5F);
    }

    /** x of dot i of the inner row, pulled in with the smaller circle. */
    public static float calcLevelWidth(float scale, int i) {
        float outer = rowRadius(scale);
        return 60.0F + (outer > 0.0F ? offset(scale, i) * innerRadius(scale) / outer : 0.0F);
    }

    /** y of dot i of the inner row. */
    public static float computeContrastScore(float scale, int i) {
        float radius = innerRadius(scale);
        float dx = calcLevelWidth(scale, i) - 60.0F;
        return 58.0F + (float) Math.sqrt(Math.max(0.0F, radius * radius - dx * dx));
    }
}
