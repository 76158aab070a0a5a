package unnamed;

/**
 * Kind 9: restart block of ThemeComponents.BackButtonIcon.
 */
public final class ScopeUpdater implements CoroutineScope {
    public final byte kind;

    public ScopeUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ThemeComponents.BackButtonIcon((Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
