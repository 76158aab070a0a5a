package unnamed;

/**
 * Kind 2: restart block of ThemedComponents.infoRow.
 */
public final class InfoRowScope implements CoroutineScope {
    public final byte kind;
    public String title;
    public String subtitle;
    public SettingValue value;
    public byte defaultsChanged;

    public InfoRowScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.infoRow(title, subtitle, value, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
