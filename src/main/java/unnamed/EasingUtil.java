package unnamed;

import java.util.Locale;

/** Small clamps, ramps and log formatting for the battery renderer. */
public final class EasingUtil {
    private EasingUtil() {
    }

    /** value within min..max; NaN gives min. */
    public static float clampValue(float value, float min, float max) {
        return value >= min ? Math.min(value, max) : min;
    }

    public static float clampNonNegative(float value) {
        return value > 0.0F ? value : 0.0F;
    }

    /** A finite, non-negative stroke width; anything else is 0. */
    public static float normalizeAngle(float value) {
        return Float.isFinite(value) && value > 0.0F ? value : 0.0F;
    }

    /** part / whole within 0..1, or 0 for an empty whole. */
    public static float safeRatio(float part, float whole) {
        return whole > 0.0F ? UtilityHelpers.clamp01(part / whole) : 0.0F;
    }

    /** The per-unit scale of the 120-unit box of an icon size in px, no taller than the view. */
    public static float clampToHeight(float size, int height) {
        return Math.min(size, (float) height) / 120.0F;
    }

    /** Where value lies between from and to, as 0..1. */
    public static float remap(float value, float from, float to) {
        return to > from ? UtilityHelpers.clamp01((value - from) / (to - from)) : (value >= to ? 1.0F : 0.0F);
    }

    /** The middle phase of a signal morph, eased: it runs while the row has trimmed and before it settles. */
    public static float easeMove(float signal) {
        return UtilityHelpers.smoothStep(remap(1.0F - UtilityHelpers.clamp01(signal), 0.3F, 0.75F));
    }

    /** Whether an alpha is visible at all. */
    public static boolean hasAlpha(float alpha) {
        return alpha > 0.001F;
    }

    /**
     * Width of the battery track: the native frame width, morphing to the icon size as progress
     * rises once the transfer is eligible; with no transfer, the icon size, so the stock battery
     * fades in where the ring stands.
     */
    public static int resolveWidth(int frameWidth, float size, boolean eligible, float progress) {
        return eligible ? Math.round(UtilityHelpers.lerp(frameWidth, size, UtilityHelpers.clamp01(progress))) : Math.round(size);
    }

    public static String format(float value) {
        return Float.isFinite(value) ? String.format(Locale.US, "%.1f", value) : "nan";
    }

    /** Appends " name=left-right" for a present slot, else " name=invalid". */
    public static void appendRect(StringBuilder builder, String name, DataSource row, SlotKind kind) {
        builder.append(' ').append(name).append('=');
        if (row.has(kind)) {
            builder.append(format(row.leftOf(kind))).append('-').append(format(row.rightOf(kind)));
        } else {
            builder.append("invalid");
        }
    }

    /**
     * Whether the preview draws the battery transferred into the stacked shade: stacking on, in
     * style 2, with a battery level and both battery and signals present.
     */
    public static boolean shouldTransfer(boolean transferEnabled, int transferMode, int transferSource, DeviceStatus state) {
        return transferEnabled && transferMode == 2 && state.batteryLevel >= 0 && state.batteryPresent() && state.signalsPresent();
    }

    /** The measure policy of a column of children; the same as ColumnLayout.columnMeasurePolicy. */
    public static MeasurePolicy rowChildren(VerticalArrangement arrangement, SpecKey alignment, Composer composer, int changed) {
        return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
