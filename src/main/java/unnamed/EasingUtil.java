package unnamed;

import java.util.Locale;

/**
 * Static helpers merged into one holder: clamps and ratios for the shape geometry, the transfer
 * track width, and number formatting for the row diagnostics.
 */
public final class EasingUtil {
    private EasingUtil() {
    }

    /** value limited to [min, max]; NaN gives min. */
    public static float clampValue(float value, float min, float max) {
        return value >= min ? Math.min(value, max) : min;
    }

    /** part / whole, or 0 when whole is not positive. */
    public static float safeRatio(float part, float whole) {
        return whole > 0.0f ? clampValue(part / whole, 0.0f, 1.0f) : 0.0f;
    }

    /** The angle in degrees in [0, 360); a non-finite angle gives 0. */
    public static float normalizeAngle(float degrees) {
        if (!Float.isFinite(degrees)) {
            return 0.0f;
        }
        float angle = degrees % 360.0f;
        return angle < 0.0f ? angle + 360.0f : angle;
    }

    /** The value floored at 0; a non-finite value gives 0. */
    public static float clampNonNegative(float value) {
        return Float.isFinite(value) ? Math.max(0.0f, value) : 0.0f;
    }

    /** The icon size in px, never taller than the view. */
    public static float clampToHeight(int sizePx, int viewHeight) {
        return Math.min(sizePx, viewHeight);
    }

    /** Where value lies between start and end, as a fraction in [0, 1]. */
    public static float remap(float value, float start, float end) {
        return MotionMath.rangeProgress(value, start, end);
    }

    /** The move curve of the signal morph. */
    public static float easeMove(float signal) {
        return MotionMath.easeProgress(signal);
    }

    /** Whether an alpha is visible. */
    public static boolean hasAlpha(float alpha) {
        return alpha > 0.001f;
    }

    /**
     * The track width while the battery transfers into the control center: the host's frame width
     * narrows to the icon size as the progress runs to 1.
     */
    public static int resolveWidth(int baseWidth, float size, boolean transferEligible, float progress) {
        if (!transferEligible) {
            return baseWidth;
        }
        return Math.round(UtilityHelpers.lerp(baseWidth, size, UtilityHelpers.clamp01(progress)));
    }

    /**
     * Whether the preview draws the battery transferred into the stacked shade: stacking on, in
     * style 2, with a battery level and both battery and signals present.
     */
    public static boolean shouldTransfer(boolean transferEnabled, int transferMode, int transferSource, DeviceStatus state) {
        return transferEnabled && transferMode == 2 && state.batteryLevel >= 0
                && state.batteryPresent() && state.signalsPresent();
    }

    /** A float for the diagnostics: "nan" when not finite, else with two decimals. */
    public static String format(float value) {
        return Float.isFinite(value) ? String.format(Locale.US, "%.2f", value) : "nan";
    }

    /** Appends " name=[left,right]" for the kind's slot in the row, or " name=missing". */
    public static void appendRect(StringBuilder builder, String name, DataSource snapshot, SignalKind kind) {
        builder.append(' ').append(name).append('=');
        if (snapshot.has(kind)) {
            builder.append('[').append(format(snapshot.leftOf(kind))).append(',').append(format(snapshot.rightOf(kind))).append(']');
        } else {
            builder.append("missing");
        }
    }
}
