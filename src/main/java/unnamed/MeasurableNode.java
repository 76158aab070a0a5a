package unnamed;

/** A measurable that also answers intrinsic size queries. */
public interface MeasurableNode extends Measurable {
    int minIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    int maxIntrinsicHeight(int width);
}
