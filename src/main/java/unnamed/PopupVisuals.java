package unnamed;

/** The glass style a popup surface draws with. */
public final class PopupVisuals {
    public GlassStyle style;
}
