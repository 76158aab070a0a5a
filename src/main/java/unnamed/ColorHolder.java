package unnamed;

/**
 * The swatch of a colour row: a dot in color.
 */
public final class ColorHolder implements CoroutineScope {
    public int color;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).bodyStyle();
        TextComponent.text("●", null, (long) color << 32, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
