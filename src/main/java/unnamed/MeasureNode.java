package unnamed;

/** A modifier node that measures its wrapped child in a lookahead-aware scope. */
public abstract class MeasureNode extends Frame {
    public abstract LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints);
}
