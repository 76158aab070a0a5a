/*
 * Describes foreground styling with a shader brush and an alpha, while the color is a constant;
 * equality and hashing use only the brush and the alpha.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrushBase brush;
    public final float alpha;

    public BrushStyle(ShaderBrushBase brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final long getColor() {
        // Every instance returns the same color, packed from four zero components in sRGB, so two
        // styles differ only by brush or alpha.
        return ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.SRGB);
    }

    @Override
    public final Brush getBrush() {
        return this.brush;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            BrushStyle other = obj instanceof BrushStyle ? (BrushStyle) obj : null;
            // Float.compare makes NaN alphas equal and keeps 0.0 and -0.0 apart, which matches the
            // Float.hashCode used in hashCode.
            return other != null && this.brush.equals(other.brush) && Float.compare(this.alpha, other.alpha) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + this.brush.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.brush + ", alpha=" + this.alpha + ')';
    }
}
