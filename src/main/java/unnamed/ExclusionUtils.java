package unnamed;

/** How glass treats its backdrop: brightness, contrast and saturation factors, and the packed tint color laid over it. */
public final class ExclusionUtils {
    public final float brightness;
    public final float contrast;
    public final float saturation;
    public final long tint;

    public ExclusionUtils(float brightness, float contrast, float saturation, long tint) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.tint = tint;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ExclusionUtils)) return false;
        ExclusionUtils o = (ExclusionUtils) other;
        return Float.compare(brightness, o.brightness) == 0 && Float.compare(contrast, o.contrast) == 0
                && Float.compare(saturation, o.saturation) == 0 && tint == o.tint;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(brightness) * 31 + Float.hashCode(contrast)) * 31 + Float.hashCode(saturation)) * 31 + Long.hashCode(tint);
    }

    @Override
    public final String toString() {
        return "GlassTint(brightness=" + brightness + ", contrast=" + contrast + ", saturation=" + saturation + ", tint=" + tint + ")";
    }
}
