package unnamed;

/** Supplies the graphics context that creates a cached draw's layers. */
public final class LayerProvider {
    public GraphicsContext context;

    public LayerProvider(GraphicsContext context) {
        this.context = context;
    }

    public final Object current() {
        return context;
    }
}
