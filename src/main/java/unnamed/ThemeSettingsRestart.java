package unnamed;

/**
 * Kind 6: restart block of ThemePalettes.ThemeSettings.
 */
public final class ThemeSettingsRestart implements CoroutineScope {
    public final byte kind;
    public ThemeSettings first;

    public ThemeSettingsRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ThemePalettes.ThemeSettings(first, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
