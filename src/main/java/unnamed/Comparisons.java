package unnamed;

import android.graphics.BlendMode;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import kotlin.UninitializedPropertyAccessException;

/**
 * Shared static helpers: null-safe equality under its several names, lateinit checks, lazy
 * values, and small conversions used by drawing code.
 */
public final class Comparisons {
    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSameClass(Class first, Class second) {
        return areEqual(first, second);
    }

    public static boolean isSameHost(BatteryIslandHost first, BatteryIslandHost second) {
        return areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * A value computed by initializer on first read and kept after that.
     */
    public static LazyValue lazy(Dispatcher2 initializer) {
        AtomicLazy lazy = new AtomicLazy();
        lazy.initializer = initializer;
        lazy.e = LayoutHelper.instance;
        return lazy;
    }

    /**
     * Blend mode for a blend mode code: codes 0 to 28 follow BlendMode's order (CLEAR, SRC, DST,
     * SRC_OVER, ...), anything else is SRC_OVER.
     */
    public static BlendMode toBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    public static void getValues(Matrix matrix, float[] values) {
        matrix.getValues(values);
    }

    public static float scaleOffset(float offset, float scale) {
        return offset * scale;
    }

    /**
     * Fill alpha of dot index of a signal row: opaque while index is below the bar count, faint
     * after it.
     */
    public static int encodeIndex(int bars, int index) {
        return bars > index ? 255 : 48;
    }

    /**
     * How the status bar icon of class className shows in host's icon container: VISIBLE when one
     * such icon is displayed, Hidden when there are such icons but none is displayed, UNAVAILABLE
     * when there is none or reading the icons fails.
     */
    public static VisibilityState getVisibilityState(BatteryIslandHost host, String className) {
        try {
            ViewGroup container = host.iconContainer;
            boolean found = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (className.equals(child.getClass().getName())) {
                    if (host.shouldDisplayChild(child)) {
                        return VisibilityState.VISIBLE;
                    }
                    found = true;
                }
            }
            return found ? VisibilityState.Hidden : VisibilityState.UNAVAILABLE;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return VisibilityState.UNAVAILABLE;
        }
    }
}
