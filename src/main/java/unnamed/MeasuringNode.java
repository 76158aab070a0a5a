package unnamed;

/** A modifier node that measures and places the content it wraps. */
public interface MeasuringNode {
    MeasureOutcome measure(LayoutMeasureScope scope, MeasurableNode measurable, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height);

    int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width);
}
