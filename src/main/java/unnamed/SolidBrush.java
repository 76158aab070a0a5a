package unnamed;

/** A brush of one packed color. */
public final class SolidBrush extends Brush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }

    @Override
    public final void applyTo(long size, PaintWrapper paint, float alpha) {
        paint.setShader(null);
        paint.setColor(color);
        if (alpha != 1.0F) {
            paint.setAlpha(android.graphics.Color.alpha(PaintWrapper.toArgb(color)) / 255.0F * alpha);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).color == color;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(color);
    }
}
