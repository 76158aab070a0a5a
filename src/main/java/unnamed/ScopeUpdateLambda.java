package unnamed;

/**
 * Kind 3: restart block of SimStyles.showStyleSection.
 */
public final class ScopeUpdateLambda implements CoroutineScope {
    public final byte kind;
    public ThemeSettings settings;
    public Evaluator state;

    public ScopeUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SimStyles.showStyleSection(settings, state, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
