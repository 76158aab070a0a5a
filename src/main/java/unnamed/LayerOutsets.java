/*
 * Immutable set of four float edge outsets that cannot be negative, with ZERO as a shared all-zero
 * instance. Equality compares each edge through Dimension.equal, and the hash folds the edges in
 * the order left, top, right, bottom.
 */
package unnamed;

public final class LayerOutsets {
    public static final LayerOutsets ZERO = new LayerOutsets(0f, 0f, 0f, 0f);

    public LayerOutsets(float left, float top, float right, float bottom) {
        // Each edge must compare at least 0f; if not, Checks.fail runs before any field is
        // assigned.
        if (!(Dimension.compare(left, 0f) >= 0 && Dimension.compare(right, 0f) >= 0
                && Dimension.compare(top, 0f) >= 0 && Dimension.compare(bottom, 0f) >= 0)) {
            Checks.fail("Layer outsets must be non-negative");
        }
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LayerOutsets))
            return false;
        LayerOutsets outsets = (LayerOutsets) other;
        return Dimension.equal(this.left, outsets.left) && Dimension.equal(top, outsets.top)
                && Dimension.equal(right, outsets.right) && Dimension.equal(bottom, outsets.bottom);
    }

    @Override
    public int hashCode() {
        // The fold uses multiplier 31 at every step; the last edge, bottom, is added without a
        // further multiply.
        int result = Float.hashCode(left) * 31;
        result = HashUtil.hashStep(top, result, 31);
        result = HashUtil.hashStep(right, result, 31);
        return Float.hashCode(bottom) + result;
    }

    @Override
    public String toString() {
        String leftStr = Dimension.format(left);
        String topStr = Dimension.format(top);
        String rightStr = Dimension.format(right);
        String bottomStr = Dimension.format(bottom);
        // startBuilder takes the first five pieces; the right and bottom parts are appended after
        // it.
        StringBuilder sb = HashUtil.startBuilder("LayerOutsets(left=", leftStr, ", top=", topStr, ", right=");
        sb.append(rightStr);
        sb.append(", bottom=");
        sb.append(bottomStr);
        sb.append(")");
        return sb.toString();
    }

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
}
