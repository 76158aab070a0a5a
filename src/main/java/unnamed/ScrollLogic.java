package unnamed;

/**
 * How a drag along one axis scrolls: toDelta keeps the component along the axis, and
 * reverseIfNeeded turns a delta round when the scroll direction is reversed.
 */
public final class ScrollLogic {
    public final Axis axis;
    public final boolean reverse;

    public ScrollLogic(Axis axis, boolean reverse) {
        this.axis = axis;
        this.reverse = reverse;
    }

    public final long reverseIfNeeded(long delta) {
        return reverse ? PackedPair.of(-PackedFloat.getX(delta), -PackedFloat.getY(delta)) : delta;
    }

    public final long toDelta(long delta) {
        return axis == Axis.Vertical ? PackedPair.of(0.0F, PackedFloat.getY(delta)) : PackedPair.of(PackedFloat.getX(delta), 0.0F);
    }
}
