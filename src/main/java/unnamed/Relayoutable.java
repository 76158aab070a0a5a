package unnamed;

/**
 * A modifier node that changes how its content is measured and placed: it measures the wrapped
 * content itself and reports its own size.
 */
public interface Relayoutable {
    MeasureOutcome measure(MeasureScope scope, Measurable measurable, long constraints);
}
