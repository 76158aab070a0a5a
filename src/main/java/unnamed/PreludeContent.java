package unnamed;

/** The divider composed before a branch's content: a thin line of the muted text colour across the width. */
public final class PreludeContent {
    private PreludeContent() {
    }

    public static void render(Composer composer, int changed) {
        long color = PackedColor.withAlpha(((Palette) composer.consume(Palettes.LOCAL)).mutedText(), 0.3F);
        BoxHelpers.box(Backgrounds.withBackground(Sizing.size(Sizing.fillWidth, Float.NaN, 1.0F), color, 0.0F, composer, 0), composer, 0);
    }
}
