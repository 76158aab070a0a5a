package unnamed;

/**
 * Splits a gradient blur into two masked passes: the first covers the strong end with most of the
 * radius, the second the whole gradient with the rest, so that the blurs add up to the radius.
 */
public final class ShadowRenderer {
    public static final String[] defaultLabels = {"left", "top", "right", "bottom"};

    private ShadowRenderer() {}

    // Gaussian radii add in squares, so the passes share radius² as (levels - 1) : 1.
    public static float firstPassRadius(float radius, int levels) {
        return radius * (float) Math.sqrt((levels - 1) / (double) levels);
    }

    public static float secondPassRadius(float radius, int levels) {
        return radius / (float) Math.sqrt(levels);
    }

    // Mask threshold of the second pass: with more levels it starts later along the gradient.
    public static float secondPassWeight(int levels) {
        return levels <= 1 ? 0.0F : 1.0F - 1.0F / levels;
    }
}
