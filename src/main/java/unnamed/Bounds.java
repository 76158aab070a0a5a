package unnamed;

/**
 * A pair of bounds tagged by kind, or a rectangle (kind 3). Only kind 2 has its own toString, which
 * requires both ends to be InsetValues or null.
 */
public final class Bounds {
    public final byte kind;
    public Object lower;
    public Object upper;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Bounds(Object lower, Object upper, byte kind) {
        this.kind = kind;
        this.lower = lower;
        this.upper = upper;
    }

    /** A rectangle (kind 3). */
    public Bounds(float left, float top, float right, float bottom) {
        this.kind = 3;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + ((InsetValues) this.lower) + " upper=" + ((InsetValues) this.upper) + "}";
            default:
                return super.toString();
        }
    }
}
