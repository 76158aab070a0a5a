package unnamed;

/**
 * Button colours from the palette: filled buttons are the accent with the background as text;
 * outlined ones are clear with the accent as text. Disabled ones use the muted text colour.
 */
public final class ButtonDefaults {
    private ButtonDefaults() {
    }

    public static ButtonColors filledColors(Composer composer) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        return new ButtonColors(palette.accent(), palette.background(), PackedColor.withAlpha(palette.mutedText(), 0.12F),
                palette.mutedText());
    }

    public static ButtonColors outlinedColors(Composer composer) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        return new ButtonColors(PackedColor.withAlpha(palette.background(), 0.0F), palette.accent(),
                PackedColor.withAlpha(palette.background(), 0.0F), palette.mutedText());
    }
}
