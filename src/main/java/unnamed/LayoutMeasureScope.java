package unnamed;

/** The measure scope that layout modifiers measure in. */
public interface LayoutMeasureScope extends MeasureScope {
}
