package unnamed;

import java.util.List;

/**
 * Helpers for the text layout holder: lazy values, arc tests and paragraph intrinsics.
 */
public final class Util {
    private Util() {
    }

    /** A value computed by initializer on first read. Every mode gets the locked form. */
    public static LazyValue lazy(kotlin.LazyThreadSafetyMode mode, NoArgFunction initializer) {
        return new LazyValue(initializer);
    }

    /** Whether angle (degrees) lies within sweep degrees centred on center, both ends included. */
    public static boolean isAngleInArc(float angle, float center, float sweep) {
        float delta = (angle - center) % 360.0F;
        if (delta > 180.0F) delta -= 360.0F;
        if (delta < -180.0F) delta += 360.0F;
        return Math.abs(delta) <= sweep / 2.0F;
    }

    /** The intrinsics of one paragraph of text in the given style. */
    public static IntrinsicWidthMeasurer createIntrinsics(String text, TextStyleSpec style, List spanStyles,
            DensityUnitConverter density, FontResolver resolver, List placeholders, boolean softWrap, LayoutDirection direction) {
        return new IntrinsicWidthMeasurer(text, style, spanStyles, density, resolver, placeholders, softWrap, direction);
    }
}
