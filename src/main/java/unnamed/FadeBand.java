package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/** A vertical band that fades a packed color out: solid above start, transparent below start + height. */
public final class FadeBand {
    public final long color;

    public FadeBand(long color) {
        this.color = color;
    }

    public final Shader shaderFor(float start, float height, long size) {
        int argb = PaintWrapper.toArgb(color);
        return new LinearGradient(0.0F, start, 0.0F, start + Math.max(height, 0.001F), argb, argb & 0x00ffffff, Shader.TileMode.CLAMP);
    }
}
