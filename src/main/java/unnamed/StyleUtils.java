package unnamed;

/** Network label sizing in the 120-unit icon box. */
public final class StyleUtils {
    private StyleUtils() {
    }

    /** Text size of the network label at a scale level; level 100 gives 44 units. */
    public static float computeVerticalPadding(int level) {
        return UiHelpers.clampScalePercent(level) * 0.44F;
    }
}
