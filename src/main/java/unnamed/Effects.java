package unnamed;

/**
 * Effects run from composition: a disposable effect starts when it enters the composition or its
 * keys change, and is released when it leaves or before it restarts; a side effect runs after
 * every pass that reaches it.
 */
public abstract class Effects {
    public static final void disposableEffect(Object key, ActionFunction effect, Composer composer) {
        disposableEffect(key, null, effect, composer);
    }

    public static final void disposableEffect(Object key1, Object key2, ActionFunction effect, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        if (changed | composer.rememberedValue() == Composer.EMPTY) {
            composer.updateRememberedValue(new RememberedHolder(new Evaluator() {
                @Override
                public Object invoke(Object scope) {
                    return effect.invoke(scope);
                }
            }));
        }
    }

    public static final void sideEffect(Dispatcher2 effect, Composer composer) {
        composer.recordSideEffect(effect);
    }
}
