package unnamed;

/** Measure scope that also tells whether the pass is a lookahead pass. */
public interface MeasureContext extends MeasureScope {
    default boolean isLookahead() {
        return isLookingAhead();
    }
}
