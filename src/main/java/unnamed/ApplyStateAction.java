package unnamed;

/**
 * Forwards the captured fields to ThemeComponents.TabItem with the composer it is given.
 */
public final class ApplyStateAction implements c70 {
    public String key;
    public int index;
    public GlassNavigationItem style;
    public ActionFunction scope;
    public boolean enabled;
    public Dispatcher2 primary;
    public ColorTheme secondary;
    public Dispatcher2 tertiary;
    public em firstHandle;
    public em secondHandle;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed flags passed on are a fixed value, not the incoming changed argument.
        ThemeComponents.TabItem(this.key, this.index, this.style, this.scope, this.enabled, this.primary, this.secondary, this.tertiary, this.firstHandle, this.secondHandle, (Composer) composer, LayoutUtilsKt.mortonEncode(905970049));
        return Unit.INSTANCE;
    }
}
