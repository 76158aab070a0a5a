package unnamed;

import android.graphics.RuntimeShader;

/** A compiled runtime shader and the source it was built from. */
public final class ShaderProgram {
    public final String source;
    public final RuntimeShader shader;

    public ShaderProgram(String source) {
        this.source = source;
        this.shader = new RuntimeShader(source);
    }
}
