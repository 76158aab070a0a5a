package unnamed;

import android.graphics.RuntimeShader;

/** A brush filling through a runtime shader whose uniforms are set before each draw. */
public final class RuntimeShaderBrush extends ShaderBrushBase {
    public RuntimeShader shader;

    public RuntimeShaderBrush() {
    }

    public RuntimeShaderBrush(RuntimeShader shader) {
        this.shader = shader;
    }

    @Override
    public final android.graphics.Shader createShader(long size) {
        return shader;
    }
}
