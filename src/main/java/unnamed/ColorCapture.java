package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Kind 1: the shader of a theme brush for an area (packed float width and height): the accent
 * colour at a third of its alpha at the top, fading out at the bottom.
 */
public final class ColorCapture implements Evaluator {
    public final byte kind;
    public long color;

    public ColorCapture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        float height = Float.intBitsToFloat((int) ((Long) size & 0xFFFFFFFFL));
        int argb = PaintWrapper.toArgb(color);
        int top = (argb & 0x00FFFFFF) | ((argb >>> 24) / 3 << 24);
        return new LinearGradient(0.0F, 0.0F, 0.0F, Math.max(1.0F, height), top, argb & 0x00FFFFFF, Shader.TileMode.CLAMP);
    }
}
