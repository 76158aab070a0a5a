package unnamed;

/** Conversions of the icon size settings. */
public final class Dimensions {
    private Dimensions() {
    }

    /** A scale setting in percent, clamped to 50..150, as a factor: 150 gives 1.5. */
    public static float percentToScale(int percent) {
        return UiHelpers.clampScalePercent(percent) / 100.0F;
    }
}
