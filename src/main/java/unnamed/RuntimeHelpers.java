package unnamed;

/**
 * Runtime helpers merged into one holder: the last resort for coroutine failures, modifier
 * materialising and the disposable effect.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Hands a failure that no handler took to the current thread's uncaught-exception handler. */
    public static void handleUncaughtException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }

    public static Combinable materializeModifier(Composer composer, Combinable modifier) {
        return Strings.materialize(composer, modifier);
    }

    /**
     * Runs effect when the group enters the composition, and again whenever key changes; the
     * Releasable it returns is released when the group leaves or before the effect runs again.
     */
    public static void disposableEffect(Object key, ActionFunction effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == Composer.EMPTY) {
            composer.updateRememberedValue(new RememberedHolder(new Evaluator() {
                @Override
                public Object invoke(Object scope) {
                    return effect.invoke(scope);
                }
            }));
        }
    }

    /** Launches block when key enters the composition or changes; cancels it when it leaves. */
    public static void launchedEffect(CoroutineScope block, Composer composer, Object key) {
        Effects.launchedEffect(key, block, composer);
    }

    /** modifier, focusable while enabled, reporting its focus to source. */
    public static Combinable interactive(Combinable modifier, InteractionSource source, boolean enabled) {
        SwitchModifierElement element = new SwitchModifierElement();
        element.source = source;
        element.enabled = enabled;
        return modifier.andThen(element);
    }
}
