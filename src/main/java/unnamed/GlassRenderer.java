package unnamed;

public final class GlassRenderer {
    private GlassRenderer() {}

    // Draws a glass surface of the shape over the scope: its shadow, the tint of the style and a rim, all at alpha.
    public static void drawGlass(DrawScope scope, GlassShape shape, GlassStyle style, float alpha) {
        if (alpha <= 0.0F) return;
        LayoutUtilsKt.drawGlassShadow(scope, shape, style.refract, alpha);
        PathWrapper path = ShapeBase.pathOf(shape.create(scope.getSize(), scope.getLayoutDirection(), scope));
        DrawCanvas canvas = scope.canvasState.context.canvas;
        long tint = style.inner.tint;
        PaintWrapper fill = new PaintWrapper();
        fill.setColor(tint);
        fill.setAlpha(android.graphics.Color.alpha(PaintWrapper.toArgb(tint)) / 255.0F * alpha);
        canvas.drawPath(path, fill);
        PaintWrapper rim = new PaintWrapper();
        rim.setStyle(1);
        rim.setStrokeWidth(style.reflect.width * scope.getDensity());
        rim.setColor(0xffffffffL << 32);
        rim.setAlpha(style.reflect.alpha * alpha);
        canvas.drawPath(path, rim);
    }
}
