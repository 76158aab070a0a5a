package unnamed;

/**
 * Kind 1: restart block of ThemedComponents.clickableLink.
 */
public final class ClickableLinkScope implements CoroutineScope {
    public final byte kind;
    public String text;
    public String url;
    public NoArgFunction onClick;

    public ClickableLinkScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.clickableLink(text, url, onClick, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
