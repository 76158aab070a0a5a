package unnamed;

import android.graphics.Shader;

/** A brush that fills through a shader made for the area's size (packed float width and height). */
public abstract class ShaderBrushBase extends Brush {
    public abstract Shader createShader(long size);

    @Override
    public final void applyTo(long size, PaintWrapper paint, float alpha) {
        paint.setColor(0xff000000L << 32);
        paint.setShader(createShader(size));
        paint.setAlpha(alpha);
    }
}
