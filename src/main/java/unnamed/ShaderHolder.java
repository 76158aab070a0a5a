/*
 * Pairs a runtime shader with a brush built on it, and exposes a lazily created shared source made
 * by a ShaderFactory.
 */
package unnamed;

import android.graphics.RuntimeShader;

public final class ShaderHolder {
    public final RuntimeShader shader;
    public final RuntimeShaderBrush brush;

    public ShaderHolder(RuntimeShader shader) {
        this.shader = shader;
        this.brush = new RuntimeShaderBrush(shader);
    }

    public static final SharedSource sharedShaderSource = Comparisons.lazy(new ShaderFactory((byte) 26));
}
