package unnamed;

/**
 * Kind 1: the body of a shade options card: the two shade switches, each stored through
 * ThemeSettings.setFlag (which keeps them exclusive).
 */
public final class ShadeRecentsContent implements TripleArgLambda {
    public final byte kind;
    public ParentScope scope;
    public ThemeSettings settings;

    public ShadeRecentsContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object visibilityScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        flag("下拉后保持三合一", "keep_merged_shade", false, composer);
        flag("控制中心双排信号", "stacked_shade", true, composer);
        return Unit.INSTANCE;
    }

    private void flag(String label, String key, boolean fallback, Composer composer) {
        ThemedComponents.toggleRow(label, settings.prefs.getBoolean(key, fallback), null, true, new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                settings.setFlag(key, (Boolean) value);
                return Unit.INSTANCE;
            }
        }, composer, 0, 4);
    }
}
