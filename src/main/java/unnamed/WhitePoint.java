/*
 * An immutable chromaticity pair with value equality, plus a conversion to XYZ.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Normalizes Y to 1, so X = x/y and Z = (1 - x - y)/y; for example, x = 0.3127 and y = 0.3290
     * give about 0.9505, 1, 1.0891. A y of zero yields infinite or NaN entries.
     */
    public final float[] getXyz() {
        float f = 1;
        return new float[]{this.x / this.y, f, ((f - this.x) - this.y) / this.y};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.x) * 31) + Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
