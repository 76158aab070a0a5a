/*
 * Defines a light and a dark GlassStyle, both built in the static initializer from the same eight
 * component types. They differ only in the blur value, the ExclusionUtils numbers and color, and
 * the two PreferenceCache numbers. The highlight, border, shadow, noise and refraction parts are
 * default-constructed in both.
 */
package unnamed;

public abstract class ThemeColors {
    public static final GlassStyle lightTheme;
    public static final GlassStyle darkTheme;

    static {
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(0.0F, 0.0F, 0.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);

        // Light: blur 2, ExclusionUtils 1, 1, 1 with a color built from 0.9 components, and
        // PreferenceCache 1.4 and 0.8.
        lightTheme = new GlassStyle(new GlassBlur(2.0F),
                new ExclusionUtils(1.0F, 1.0F, 1.0F, ColorUtil.color(0.9F, 0.9F, 0.9F, 0.0F, 24)),
                new GlassHighlight(), new GlassBorder(), new PreferenceCache(1.4F, 0.8F), new GlassShadow(),
                new GlassNoise(), new GlassRefraction());
        ColorUtil.color(0.9F, 0.9F, 0.9F, 0.0F, 24);

        // Dark: blur 3, ExclusionUtils 0.4, 0.8, 1.5 with a color built from 0.06 components, and
        // PreferenceCache 2.4 and 1.6. Its blur and PreferenceCache numbers are higher than the
        // light style's.
        darkTheme = new GlassStyle(new GlassBlur(3.0F),
                new ExclusionUtils(0.4F, 0.8F, 1.5F, ColorUtil.color(0.06F, 0.06F, 0.06F, 0.0F, 24)),
                new GlassHighlight(), new GlassBorder(), new PreferenceCache(2.4F, 1.6F), new GlassShadow(),
                new GlassNoise(), new GlassRefraction());
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(0.27F, 0.27F, 0.27F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(1.0F, 1.0F, 1.0F, 0.0F, 24);
        ColorUtil.color(0.44F, 0.37F, 1.0F, 0.0F, 24);
        ColorUtil.color(0.99F, 0.41F, 0.15F, 0.0F, 24);
        ColorUtil.color(0.35F, 0.45F, 0.65F, 0.0F, 24);
        ColorUtil.color(0.99F, 0.78F, 0.15F, 0.0F, 24);
        ColorUtil.color(0.38F, 0.26F, 0.22F, 0.0F, 24);
        ColorUtil.color(0.0F, 0.0F, 0.0F, 0.0F, 24);
        ColorUtil.color(0.06F, 0.06F, 0.06F, 0.0F, 24);
        ColorUtil.color(0.06F, 0.06F, 0.06F, 0.0F, 24);
        ColorUtil.color(0.06F, 0.06F, 0.06F, 0.0F, 24);
        ColorUtil.color(0.06F, 0.06F, 0.06F, 0.0F, 24);
        ColorUtil.color(1.0F, 0.31F, 0.27F, 0.0F, 24);
        ColorUtil.color(0.25F, 0.84F, 0.35F, 0.0F, 24);
        ColorUtil.color(0.2F, 0.51F, 1.0F, 0.0F, 24);
        ColorUtil.color(0.2F, 0.51F, 1.0F, 0.0F, 24);
    }
}
