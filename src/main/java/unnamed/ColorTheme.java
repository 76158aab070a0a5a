package unnamed;

/**
 * Colour role of a glass control. The three accent roles draw in the palette accent; DEFAULT draws
 * black or white against the background.
 */
public enum ColorTheme {
    DEFAULT,
    PRIMARY,
    SECONDARY,
    TERTIARY
}
