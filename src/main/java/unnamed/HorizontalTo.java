/*
 * Holds a single x coordinate as a PathDataNode, with equality, hashing and toString based on x
 * alone; the constructor passes flags straight to the superclass.
 */
package unnamed;

public final class HorizontalTo extends PathDataNode {
    public float x;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof HorizontalTo) {
                HorizontalTo v = (HorizontalTo) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals consistent with Float.hashCode.
                if (Float.compare(this.x, v.x) == 0)
                    return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        return "HorizontalTo(x=" + this.x + ")";
    }

    public HorizontalTo(int flags) {
        super(flags);
    }
}
