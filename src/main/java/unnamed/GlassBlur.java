package unnamed;

/** The blur of the backdrop behind glass, radius in dp. */
public final class GlassBlur {
    public final float radius;

    public GlassBlur(float radius) {
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlassBlur && Float.compare(((GlassBlur) other).radius, radius) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(radius);
    }

    @Override
    public final String toString() {
        return "GlassBlur(radius=" + radius + ")";
    }
}
