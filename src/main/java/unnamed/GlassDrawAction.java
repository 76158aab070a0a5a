package unnamed;

public final class GlassDrawAction implements CoroutineScope {
    public Combinable surface;
    public float radius;
    public CoroutineScope content;
    public TintStyle tint;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every field must be set before invoke, and composer must be a Composer.
        LayoutUtils.NavigationBarContent(surface, radius, content, tint, (Composer) composer, LayoutUtilsKt.updateChangedFlags(3073));
        return Unit.instance;
    }
}
