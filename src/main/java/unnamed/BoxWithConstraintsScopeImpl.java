/*
 * Holds a density together with packed constraints. equals compares the density with
 * Comparisons.equal and the constraints with PackedSizeUtils.areEqual, and toString formats the
 * constraints with PackedSizeUtils.toText.
 */
package unnamed;

public final class BoxWithConstraintsScopeImpl implements ConstraintsScope {
    public Density density;
    public long constraints;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BoxWithConstraintsScopeImpl) {
            BoxWithConstraintsScopeImpl that = (BoxWithConstraintsScopeImpl) other;
            return Comparisons.equal(this.density, that.density)
                    && PackedSizeUtils.areEqual(this.constraints, that.constraints);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // density must be non-null here. The result is 31·density.hashCode() +
        // Long.hashCode(constraints).
        int result = this.density.hashCode();
        long constraints = this.constraints;
        result = result * 31 + Long.hashCode(constraints);
        return result;
    }

    @Override
    public final String toString() {
        Density density = this.density;
        long constraints = this.constraints;
        String constraintsText = PackedSizeUtils.toText(constraints);
        return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + constraintsText + ")";
    }
}
