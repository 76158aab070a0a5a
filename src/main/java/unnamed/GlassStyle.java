/*
 * Immutable holder for eight glass-effect parts, all set once in the constructor. equals compares
 * every field pairwise and toString lists all eight. hashCode mixes only three of the fields with
 * fixed constants, so equal styles always hash alike, but styles that differ only in the other
 * five fields collide.
 */
package unnamed;

public final class GlassStyle {
    public final GlassBlur blend;
    public final ExclusionUtils inner;
    public final GlassHighlight edge;
    public final GlassBorder reflect;
    public final PreferenceCache light;
    public final GlassShadow refract;
    public final GlassNoise background;
    public final GlassRefraction blur;

    public GlassStyle(GlassBlur blend, ExclusionUtils inner, GlassHighlight edge, GlassBorder reflect, PreferenceCache light, GlassShadow refract, GlassNoise background, GlassRefraction blur) {
        this.blend = blend;
        this.inner = inner;
        this.edge = edge;
        this.reflect = reflect;
        this.light = light;
        this.refract = refract;
        this.background = background;
        this.blur = blur;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof GlassStyle) {
            GlassStyle style = (GlassStyle) o;
            // Each field is dereferenced directly, and the constructor does not check for null, so
            // a null field on this object makes equals throw.
            if (!blend.equals(style.blend) || !inner.equals(style.inner) || !edge.equals(style.edge) || !reflect.equals(style.reflect) || !light.equals(style.light) || !refract.equals(style.refract) || !background.equals(style.background) || !blur.equals(style.blur)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only blend, inner and light vary the hash; the other terms are fixed.
        int result = this.blend.hashCode() * 31;
        int mixed = (((this.inner.hashCode() + result) * 31 - 578420736) * 31 - 271790899) * 31;
        // The final factor 961 is 31 squared, which folds two fixed terms into one step.
        return ((this.light.hashCode() + mixed) * 31 + 1077936128) * 961 + 1139408896;
    }

    @Override
    public final String toString() {
        return "GlassStyle(blend=" + this.blend + ", inner=" + this.inner + ", edge=" + this.edge + ", reflect=" + this.reflect + ", light=" + this.light + ", refract=" + this.refract + ", background=" + this.background + ", blur=" + this.blur + ")";
    }
}
