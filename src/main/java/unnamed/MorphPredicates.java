package unnamed;

/**
 * Checks and picks of the preview's battery morph.
 */
public final class MorphPredicates {
    /** Levels at or below this many percent draw in the critical colour. */
    static final int CRITICAL_LEVEL = 10;
    /** Levels at or below this many percent draw in the low colour. */
    static final int LOW_LEVEL = 20;

    private MorphPredicates() {
    }

    public static int clampPercent(int value) {
        return UiHelpers.clampPercent(value);
    }

    public static boolean nearlyEqual(float a, float b) {
        return Math.abs(a - b) < 1.0E-4F;
    }

    /**
     * The preview battery's colour: color when status colours are off, else the colour of the
     * status that applies (charging, power saving, critical, low, performance mode).
     */
    public static int batteryColor(int level, boolean charging, boolean powerSaving, boolean performanceMode,
            boolean statusColors, int color, int performanceColor, int chargingColor, int saverColor, int lowColor,
            int criticalColor) {
        if (!statusColors) {
            return color;
        }
        if (charging) {
            return chargingColor;
        }
        if (powerSaving) {
            return saverColor;
        }
        if (level >= 0 && level <= CRITICAL_LEVEL) {
            return criticalColor;
        }
        if (level >= 0 && level <= LOW_LEVEL) {
            return lowColor;
        }
        return performanceMode ? performanceColor : color;
    }
}
