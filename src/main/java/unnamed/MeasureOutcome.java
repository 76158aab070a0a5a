package unnamed;

/** A measure result as layout modifiers return it; LayoutResult is the implementation. */
public interface MeasureOutcome {
}
