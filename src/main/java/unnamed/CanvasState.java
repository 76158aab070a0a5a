package unnamed;

/** Density, font scale and layout direction of a drawing pass, and the context it draws into. */
public final class CanvasState {
    public DrawContext context = new DrawContext(null, 0L);
    public DrawContext drawContext = context;
    public DensityUnitConverter density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    // Points the pass at a canvas, size and density.
    public final void set(DrawCanvas canvas, long size, DensityUnitConverter density, LayoutDirection layoutDirection) {
        context.canvas = canvas;
        context.size = size;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public final float getDensity() {
        return density != null ? density.getDensity() : 1.0F;
    }

    public final float getFontScale() {
        return density != null ? density.getFontScale() : 1.0F;
    }

    public final long getSize() {
        return context.size;
    }
}
