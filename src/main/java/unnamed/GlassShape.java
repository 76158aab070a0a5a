/*
 * Value type for a shape defined by four corner sizes held in ShapeBase plus a smoothing factor,
 * with equality, hashing and text output covering all five values.
 */
package unnamed;

public final class GlassShape extends ShapeBase {

    public float smoothing;

    @Override
    public final boolean equals(Object glassShape) {
        boolean result;
        if (this == glassShape) {
            result = true;
        } else {
            if ((glassShape instanceof GlassShape)) {
                GlassShape other = (GlassShape) glassShape;
                CornerSize acorn1 = other.topStart;
                if ((this.topStart.equals(acorn1))
                        && (topEnd.equals(other.topEnd))
                        && (bottomEnd.equals(other.bottomEnd))
                        && (bottomStart.equals(other.bottomStart))
                        && (smoothing == other.smoothing)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i10 = 31;
        int i = topStart.hashCode();
        int i2 = i * i10;
        int i3 = topEnd.hashCode();
        int i4 = i2 + i3;
        int i5 = i4 * i10;
        int i6 = bottomEnd.hashCode();
        int i7 = i5 + i6;
        int i8 = i7 * i10;
        int i9 = bottomStart.hashCode();
        i8 += i9;
        int i11 = i8 * i10;
        i9 = Float.hashCode(smoothing);
        i11 += i9;
        return i11;
    }

    @Override
    public final String toString() {
        CornerSize acorn1 = this.topStart;
        CornerSize acorn2 = this.topEnd;
        CornerSize shape = this.bottomEnd;
        CornerSize shape2 = this.bottomStart;
        float cornerSize = this.smoothing;
        return "GlassShape(topStart=" + acorn1 + ", topEnd=" + acorn2 + ", bottomEnd=" + shape + ", bottomStart=" + shape2
                + ", smoothing=" + cornerSize + ")";
    }

    /**
     * Passes the corners straight to ShapeBase in the order given; smoothing starts at 0 and is
     * set separately through its field.
     */
    public GlassShape(CornerSize shape, CornerSize shape2, CornerSize shape3, CornerSize acorn1) {
        super(shape, shape2, shape3, acorn1);
    }
}
