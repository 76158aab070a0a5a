package unnamed;

/**
 * Kind 22: restart block of ThemePalettes.ThemeItem.
 */
public final class ThemeItemRestart implements CoroutineScope {
    public final byte kind;
    public ThemeState first;
    public Evaluator second;

    public ThemeItemRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ThemePalettes.ThemeItem(first, second, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
