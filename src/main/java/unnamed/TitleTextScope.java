package unnamed;

/**
 * Restart block of ThemedComponents.titleText.
 */
public final class TitleTextScope implements CoroutineScope {
    public String text;
    public Combinable modifier;
    public int changed;
    public byte defaultsChanged;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.titleText(text, modifier, (Composer) composer, LayoutUtilsKt.mortonEncode(changed | 1), defaultsChanged);
        return Unit.INSTANCE;
    }
}
