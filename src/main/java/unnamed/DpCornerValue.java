package unnamed;

/** A corner size in dp. */
public final class DpCornerValue implements CornerSize {
    public final float size;

    public DpCornerValue(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, DensityUnitConverter density) {
        return density.toPxFromDp(size);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DpCornerValue && Float.compare(((DpCornerValue) other).size, size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
