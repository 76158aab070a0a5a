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
    public static float toPixels(float length) {
        return Float.isFinite(length) && length > 0.0F ? length : 0.0F;
    }

    /**
     * Runs effect after every composition pass that reaches it.
     */
    public static void k(n60 effect, Composer composer) {
        Effects.sideEffect(effect, composer);
    }

    /**
     * Runs registration when key enters the composition or changes; what it returns is disposed
     * of when key leaves or changes.
     */
    public static void d(Object key, y60 registration, Composer composer) {
        Effects.disposableEffect(key, new ActionFunction() {
            @Override
            public Object invoke(Object scope) {
                return registration.g(scope);
            }
        }, composer);
    }
}
