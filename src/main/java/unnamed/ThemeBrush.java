package unnamed;

import android.graphics.Shader;

/**
 * A brush of the app theme whose shader comes from shaderFactory, given the area's size.
 */
public final class ThemeBrush extends ShaderBrushBase {
    public final Evaluator shaderFactory;

    public ThemeBrush(Evaluator shaderFactory) {
        this.shaderFactory = shaderFactory;
    }

    @Override
    public final Shader createShader(long size) {
        return (Shader) shaderFactory.invoke(size);
    }
}
