package unnamed;

import android.graphics.RenderEffect;

/** A render effect applied to a layer's whole content: a blur, a runtime shader, or a chain of them. */
public final class ShaderHandle {
    public final RenderEffect effect;

    public ShaderHandle(RenderEffect effect) {
        this.effect = effect;
    }
}
