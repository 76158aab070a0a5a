package unnamed;

/**
 * Restart block of ThemedComponents.tintedLabel: runs it again with the captured arguments.
 */
public final class TintedLabelScope implements CoroutineScope {
    public String text;
    public java.util.List items;
    public int selected;
    public boolean checked;
    public String subtitle;
    public boolean subtitleEnabled;
    public ActionFunction onSelect;
    public byte changed;
    public byte defaultsChanged;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.tintedLabel(text, items, selected, checked, subtitle, subtitleEnabled, onSelect, (Composer) composer,
                LayoutUtilsKt.updateChangedFlags(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
