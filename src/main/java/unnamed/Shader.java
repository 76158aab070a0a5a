package unnamed;

import android.graphics.RuntimeShader;

/** A runtime shader that becomes ready once its source has been compiled. */
public final class Shader {
    public RuntimeShader shader;

    public final void compile(String source) {
        shader = new RuntimeShader(source);
    }

    public final boolean isReady() {
        return shader != null;
    }
}
