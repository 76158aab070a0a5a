package unnamed;

/** Draws a shader effect over a scope at an alpha; without a ready shader nothing is drawn. */
public final class Drawer {
    public final RuntimeShaderBrush brush = new RuntimeShaderBrush();

    public final void draw(DrawScope scope, DensityUnitConverter density, Shader shader, float alpha) {
        if (shader == null) return;
        brush.shader = shader.shader;
        DrawScope.drawRect(scope, brush, 0L, 0L, alpha, null, 0, 86);
    }
}
