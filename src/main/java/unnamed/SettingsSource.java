package unnamed;

/**
 * Variant of a dynamic colour scheme: how far the palettes stray from the source colour.
 */
public enum SettingsSource {
    MONOCHROME,
    NEUTRAL,
    TONAL_SPOT,
    VIBRANT,
    EXPRESSIVE,
    FIDELITY,
    CONTENT,
    RAINBOW,
    FRUIT_SALAD,
    CMF
}
