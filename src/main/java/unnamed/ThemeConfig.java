package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * The app theme as stored in app_theme. Immutable; copy builds a changed one.
 */
public final class ThemeConfig {
    /** The app_theme keys that hold this config. */
    public static final Set<String> keys = Set.of("mode", "amoled", "custom_color", "dynamic_color", "key_color", "palette_style", "color_spec");

    public final ThemeMode darkMode;
    public final boolean amoled;
    public final boolean customColor;
    public final boolean dynamicColor;
    public final int keyColor;
    public final PaletteStyle paletteStyle;
    public final SpecVersion colorSpec;

    public ThemeConfig(ThemeMode darkMode, boolean amoled, boolean customColor, boolean dynamicColor, int keyColor, PaletteStyle paletteStyle, SpecVersion colorSpec) {
        this.darkMode = darkMode;
        this.amoled = amoled;
        this.customColor = customColor;
        this.dynamicColor = dynamicColor;
        this.keyColor = keyColor;
        this.paletteStyle = paletteStyle;
        this.colorSpec = colorSpec;
    }

    /**
     * Each set bit of mask keeps that field of config; bit 1 is darkMode, then amoled, customColor,
     * dynamicColor, keyColor, paletteStyle and colorSpec.
     */
    public static ThemeConfig copy(ThemeConfig config, ThemeMode darkMode, boolean amoled, boolean customColor, boolean dynamicColor, int keyColor, PaletteStyle paletteStyle, SpecVersion colorSpec, int mask) {
        return new ThemeConfig((mask & 1) != 0 ? config.darkMode : darkMode,
                (mask & 2) != 0 ? config.amoled : amoled,
                (mask & 4) != 0 ? config.customColor : customColor,
                (mask & 8) != 0 ? config.dynamicColor : dynamicColor,
                (mask & 16) != 0 ? config.keyColor : keyColor,
                (mask & 32) != 0 ? config.paletteStyle : paletteStyle,
                (mask & 64) != 0 ? config.colorSpec : colorSpec);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeConfig)) {
            return false;
        }
        ThemeConfig o = (ThemeConfig) other;
        return darkMode == o.darkMode && amoled == o.amoled && customColor == o.customColor && dynamicColor == o.dynamicColor
                && keyColor == o.keyColor && paletteStyle == o.paletteStyle && colorSpec == o.colorSpec;
    }

    @Override
    public int hashCode() {
        return Objects.hash(darkMode, amoled, customColor, dynamicColor, keyColor, paletteStyle, colorSpec);
    }
}
