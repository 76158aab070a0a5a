package unnamed;

import android.graphics.Shader;

/**
 * Shared text and conversion helpers.
 */
public abstract class Strings {

    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * A continuation for debug output: its own text and its identity.
     */
    public static String describe(Object continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        return continuation + "@" + hexAddress(continuation);
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Tile mode for a tile mode code: 0 clamp, 1 repeat, 2 mirror, 3 decal; anything else clamps.
     */
    public static Shader.TileMode toTileMode(int tileMode) {
        switch (tileMode) {
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            case 3:
                return Shader.TileMode.DECAL;
            default:
                return Shader.TileMode.CLAMP;
        }
    }

    /**
     * The modifier the composer applies to a node. No modifier element here is built lazily from
     * the composition, so each one is already in its final form.
     */
    public static Combinable materialize(Object composer, Combinable modifier) {
        return modifier;
    }

    public static Combinable applyModifier(Object composer, Combinable modifier) {
        return materialize(composer, modifier);
    }

    /**
     * A length in layout units as drawing code uses it: non-finite and negative lengths count as 0.
     */
    /**
     * Lays the visible slots of a measured row out from the left in status-bar order (wifi,
     * cellular, battery: the stacked signal stands beside the battery), 4 dp apart: each slot's
     * start (leading) and the gap after it (trailing), then the row's end. The row is valid when
     * it has width and fits maxWidth.
     */
    public static void finishLayout(SlotLayout row, float density) {
        SlotKind[] order = {SlotKind.WIFI, SlotKind.CELLULAR, SlotKind.BATTERY};
        float gap = 4.0F * (Float.isFinite(density) && density > 0.0F ? density : 1.0F);
        float x = 0.0F;
        int last = -1;
        for (SlotKind kind : order) {
            int index = kind.ordinal();
            row.leading[index] = x;
            row.trailing[index] = 0.0F;
            if (row.visible[index] && row.widths[index] > 0.0F) {
                if (last >= 0) {
                    row.trailing[last] = gap;
                    x += gap;
                    row.leading[index] = x;
                }
                x += row.widths[index];
                last = index;
            }
        }
        row.end = x;
        row.valid = x > 0.0F && Float.isFinite(x) && (!(row.maxWidth > 0.0F) || x <= row.maxWidth);
    }

    public static float toPixels(float length) {
        return Float.isFinite(length) && length > 0.0F ? length : 0.0F;
    }

    /**
     * The scale that fits a capsule of the given width (height 104 units) with its outline stroke
     * (STROKE_SCALE per unit of stroke) into the 104 units between the 120-unit box's margins.
     * Example: width 202.8 and stroke 2.7 give 104 / 209.872.
     */
    public static float scaleBy(float width, float stroke) {
        return 104.0F / (Math.max(width, 104.0F) + NetworkSignalDrawable.STROKE_SCALE * stroke);
    }

    /**
     * Runs effect after every composition pass that reaches it.
     */
    public static void k(NoArgCallback effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    /**
     * Runs registration when key enters the composition or changes; what it returns is disposed
     * of when key leaves or changes.
     */
    public static void d(Object key, SingleArgFunction registration, Composer composer) {
        Effects.disposableEffect(key, new ActionFunction() {
            @Override
            public Object invoke(Object scope) {
                return registration.g(scope);
            }
        }, composer);
    }

    /** Launches effect when key enters the composition or changes; cancels it when it leaves. */
    public static void f(TwoArgFunction effect, Composer composer, Object key) {
        Effects.launchedEffect(key, effect, composer);
    }
}
