/*
 * Immutable value holding a shadow's packed color, vertical offset and radius, with equality,
 * hashing and text output built from those three fields.
 */
package unnamed;

public final class GlassShadow {
    public final long color;
    public final float offsetY;
    public final float radius;

    // The shadow of the glass presets: 2 dp down, 24 dp wide, black at 10%.
    public GlassShadow() {
        this(2.0F, 24.0F, (long) 0x1a000000 << 32);
    }

    public GlassShadow(float offsetY, float radius, long color) {
        this.color = color;
        this.offsetY = offsetY;
        this.radius = radius;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and colors are
     * matched through PackedColor.sameColor rather than raw long equality.
     */
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof GlassShadow) && PackedColor.sameColor(this.color, ((GlassShadow) obj).color) && Float.compare(this.offsetY, ((GlassShadow) obj).offsetY) == 0 && Float.compare(this.radius, ((GlassShadow) obj).radius) == 0);
    }

    public final int hashCode() {
        return (Float.hashCode(this.radius) + HashUtil.hashFloat(this.offsetY, Long.hashCode(this.color) * 961, 31)) * 31 + 1056964608;
    }

    /**
     * offsetX and dispersion are printed as fixed text because the class stores neither.
     */
    public final String toString() {
        return "GlassShadow(color=" + ColorText.format(this.color) + ", offsetX=0.0, offsetY=" + this.offsetY + ", radius=" + this.radius + ", dispersion=0.5)";
    }
}
