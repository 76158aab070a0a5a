/*
 * Builds four shared PopupStroke presets once, at class load. Each preset is a white base color
 * plus two StrokeHighlight bands, and the presets differ only in alpha values and band parameters.
 */
package unnamed;

public final class GlassStyles {
    public static final PopupStroke lightGlassStyle;
    public static final PopupStroke thinGlassStyle;
    public static final PopupStroke mediumGlassStyle;
    public static final PopupStroke frostGlassStyle;

    static {
        // Each color is opaque white in RGB, with the alpha given by the variable name: white10 is
        // alpha 0.1, white60 is 0.6 and white05 is 0.05.
        long white10 = ColorUtil.color(1.0F, 1.0F, 1.0F, 0.1F, 16);
        long white60 = ColorUtil.color(1.0F, 1.0F, 1.0F, 0.6F, 16);
        long white05 = ColorUtil.color(1.0F, 1.0F, 1.0F, 0.05F, 16);
        StrokeDirection direction = StrokeDirection.Vertical;
        lightGlassStyle = new PopupStroke(white10, new StrokeHighlight(0.2F, 0.5F, 0.0F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.5F, 16)), new StrokeHighlight(0.7F, 0.8F, 0.0F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.3F, 16)));
        // Thin and frost share the white05 base and the first band at white60. They differ only in
        // the second band's third value (-0.5 against -0.36) and its alpha (0.35 against 0.25).
        thinGlassStyle = new PopupStroke(white05, new StrokeHighlight(0.2F, 0.5F, 0.0F, white60), new StrokeHighlight(0.5F, 0.95F, -0.5F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.35F, 16)));
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.1F, 16);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.4F, 16);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.01F, 16);
        // Medium uses light's band positions, with highlight alphas of 0.4 and 0.2 instead of 0.5
        // and 0.3.
        mediumGlassStyle = new PopupStroke(ColorUtil.color(1.0F, 1.0F, 1.0F, 0.1F, 16), new StrokeHighlight(0.2F, 0.5F, 0.0F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.4F, 16)), new StrokeHighlight(0.7F, 0.8F, 0.0F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.2F, 16)));
        frostGlassStyle = new PopupStroke(white05, new StrokeHighlight(0.2F, 0.5F, 0.0F, white60), new StrokeHighlight(0.5F, 0.95F, -0.36F, ColorUtil.color(1.0F, 1.0F, 1.0F, 0.25F, 16)));
    }
}
