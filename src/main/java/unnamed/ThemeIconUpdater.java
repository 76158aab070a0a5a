package unnamed;

/**
 * Kind 2: restart block of ThemeComponents.ThemeIcon.
 */
public final class ThemeIconUpdater implements CoroutineScope {
    public final byte kind;
    public boolean enabled;

    public ThemeIconUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ThemeComponents.ThemeIcon(enabled, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
