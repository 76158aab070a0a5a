package unnamed;

/** Draws a glass shadow of the shape under its content, at alpha strokeWidth. */
public final class StyledShape extends Frame implements NodeLifecycle {
    public GlassShape shape;
    public GlassShadow fill;
    public float strokeWidth;

    @Override
    public final void draw(DrawScope scope) {
        LayoutUtilsKt.drawGlassShadow(scope, shape, fill, strokeWidth);
        scope.drawContent();
    }
}
