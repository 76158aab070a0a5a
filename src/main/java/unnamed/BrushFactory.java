package unnamed;

/**
 * Remembers the theme brush of a shader factory; a new factory gives a new brush.
 */
public abstract class BrushFactory {
    public static final ThemeBrush produce(Evaluator shaderFactory, Composer composer) {
        boolean changed = composer.changedInstance(shaderFactory);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            remembered = new ThemeBrush(shaderFactory);
            composer.updateRememberedValue(remembered);
        }
        return (ThemeBrush) remembered;
    }
}
