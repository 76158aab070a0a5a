package unnamed;

/**
 * Colours of the app theme, as packed Compose colours: the background, the main and muted text,
 * and the accent.
 */
public record Palette(long background, long textColor, long mutedText, long accent) {
}
