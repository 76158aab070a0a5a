package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Colors a span with a brush. f holds the laid-out size (a packed float pair, boxed as Long) the
 * brush's shader is made for; it is set once the paragraph size is known.
 */
public final class ShaderBrushSpan extends CharacterStyle implements UpdateAppearance {
    public final Brush brush;
    public final float alpha;
    public final MutableValue f;
    private final PaintWrapper scratch = new PaintWrapper();

    public ShaderBrushSpan(Brush brush, float alpha, MutableValue f) {
        this.brush = brush;
        this.alpha = alpha;
        this.f = f;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        Object size = f.getValue();
        if (size == null) return;
        brush.applyTo((Long) size, scratch, Float.isNaN(alpha) ? 1.0F : alpha);
        Shader shader = scratch.paint.getShader();
        paint.setShader(shader);
        if (shader == null) paint.setColor(scratch.paint.getColor());
    }
}
