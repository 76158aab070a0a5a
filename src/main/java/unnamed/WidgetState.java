package unnamed;

/** A widget that Widgets.render shows: composable content (composer, changed) laid out under modifier. */
public final class WidgetState {
    public Combinable modifier;
    public CoroutineScope content;
}
