package unnamed;

/**
 * Restart block of ThemedComponents.plainText.
 */
public final class PlainTextScope implements CoroutineScope {
    public String text;
    public byte changed;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.plainText(text, (Composer) composer, LayoutUtilsKt.mortonEncode(changed | 1));
        return Unit.INSTANCE;
    }
}
