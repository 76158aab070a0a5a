package unnamed;

/**
 * A plain density: x is the density and y the font scale.
 */
public final class Offset implements DensityUnitConverter {
    public float x;
    public float y;

    @Override
    public final float getDensity() {
        return this.x;
    }

    @Override
    public final float getFontScale() {
        return this.y;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).x == this.x && ((Offset) other).y == this.y;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "Density(density=" + this.x + ", fontScale=" + this.y + ")";
    }
}
