package unnamed;

import com.elvetor.circular.ui.activity.MainActivity;

/**
 * Blocks of MainActivity: kind 0 re-runs Content as its restart block; kind 1 is the app theme,
 * which provides the palette of the theme settings (Palettes.forTheme) and the text styles, then
 * composes Content.
 */
public final class UpdateScopeBlock implements CoroutineScope {
    public final byte kind;
    public MainActivity activity;

    public UpdateScopeBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 0) {
            activity.Content(composer, LayoutUtilsKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        ThemeSettings settings = activity.getSettings();
        composer.startProviders(new ProvidedEntry[]{
                Palettes.LOCAL.provides(Palettes.forTheme(settings.context, settings.isDarkTheme(), settings.getThemeMode())),
                TextThemes.LOCAL.provides(TextThemes.DEFAULT)});
        activity.Content(composer, 0);
        composer.endProviders();
        return Unit.INSTANCE;
    }
}
