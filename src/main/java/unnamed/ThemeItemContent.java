package unnamed;

/**
 * Kind 2: the choices of ThemePalettes.ThemeItem, light and dark preview; the current one is
 * filled, and a tap hands the choice (dark true or false) to second.
 */
public final class ThemeItemContent implements TripleArgLambda {
    public final byte kind;
    public ThemeState first;
    public Evaluator second;

    public ThemeItemContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        choice("浅色", false, composer);
        choice("深色", true, composer);
        return Unit.INSTANCE;
    }

    private void choice(String label, boolean dark, Composer composer) {
        ThemedComponents.shapedButton(label, true, first.dark == dark, new NoArgFunction() {
            @Override
            public Object invoke() {
                second.invoke(dark);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }
}
