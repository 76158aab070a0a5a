package unnamed;

import java.util.List;

/**
 * Palette variant of the app theme, stored by name under "palette_style"; the order follows
 * ThemePalettes.paletteStyles.
 */
public enum PaletteStyle {
    TonalSpot,
    Neutral,
    Vibrant,
    Expressive,
    Rainbow,
    FruitSalad,
    Monochrome,
    Fidelity,
    Content,
    Cmf;

    public static final List<PaletteStyle> entries = List.of(values());
}
