package unnamed;

/**
 * The footer layout that BubbleLabelRenderer fills each frame: 8 dots, 2 group centers, the
 * label text placement, and the bounds that dots are pushed out of.
 */
public final class FooterSpec {
    public final float[] dotXPositions = new float[8];
    public final float[] dotYPositions = new float[8];
    public final float[] radiusPerDot = new float[8];
    public final float[] alphaPerDot = new float[8];
    public final boolean[] flipped = new boolean[8];
    public final float[] centerXs = new float[2];
    public final float[] centerYs = new float[2];
    public int highlightIndex = -1;
    public float primaryRearrangeTextSize;
    public float spread;
    public float textBaseY;
    public boolean hasContour;
    public boolean primaryArrangePriority;
    public ContourBuilder rectArrangeConfig;
    public float contourLeft;
    public float contourTop;
    public float contourRight;
    public float contourBottom;
    public float primaryLeft;
    public float primaryTop;
    public float primaryRight;
    public float primaryBottom;
    public float centerXPlaceTransition;

    public static boolean isPositiveFinite(float value) {
        return value > 0.0F && !Float.isInfinite(value);
    }
}
