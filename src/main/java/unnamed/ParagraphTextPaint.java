package unnamed;

import android.text.TextPaint;

/**
 * The text paint of a paragraph; c applies the span style's brush for the laid-out size.
 */
public final class ParagraphTextPaint extends TextPaint {
    private final PaintWrapper scratch = new PaintWrapper();

    public ParagraphTextPaint(float density) {
        super(ANTI_ALIAS_FLAG);
        this.density = density;
    }

    /** A null brush keeps the paint's color; a brush sets color or shader for the packed size. */
    public final void c(Brush brush, long size, float alpha) {
        if (brush == null) {
            setShader(null);
            return;
        }
        brush.applyTo(size, scratch, Float.isNaN(alpha) ? 1.0F : alpha);
        setShader(scratch.paint.getShader());
        setColor(scratch.paint.getColor());
    }
}
