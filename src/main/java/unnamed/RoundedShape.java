package unnamed;

/** A rectangle with rounded corners given in dp: top start, top end, bottom end, bottom start. */
public final class RoundedShape extends ShapeBase {
    public RoundedShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        super(new DpCornerValue(topStart), new DpCornerValue(topEnd), new DpCornerValue(bottomEnd), new DpCornerValue(bottomStart));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RoundedShape)) return false;
        RoundedShape o = (RoundedShape) other;
        return topStart.equals(o.topStart) && topEnd.equals(o.topEnd) && bottomEnd.equals(o.bottomEnd) && bottomStart.equals(o.bottomStart);
    }

    @Override
    public final int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }
}
