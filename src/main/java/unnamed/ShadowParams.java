package unnamed;

/**
 * A gradient blur: the gradient runs along angle (degrees) and reaches full strength at extent
 * (a fraction of the projected size), following a smoothstep raised to curve.
 */
public final class ShadowParams {
    public final float angle;
    public final float extent;
    public final float curve;

    public ShadowParams(float angle, float extent, float curve) {
        this.angle = angle;
        this.extent = extent;
        this.curve = curve;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ShadowParams)) return false;
        ShadowParams o = (ShadowParams) other;
        return Float.compare(angle, o.angle) == 0 && Float.compare(extent, o.extent) == 0 && Float.compare(curve, o.curve) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(angle) * 31 + Float.hashCode(extent)) * 31 + Float.hashCode(curve);
    }
}
