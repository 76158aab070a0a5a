package unnamed;

/**
 * The axis-specific half of a row or column measure policy, used by LayoutUtilsKt.measureWeighted.
 */
public interface LinearMeasurePolicy {
    /** Constraints for a child given main-axis min and max and the cross-axis max. */
    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean weighted);

    int mainAxisSize(Placeable placeable);

    int crossAxisSize(Placeable placeable);

    /** Writes the main-axis position of each child, whose sizes are given, into positions. */
    void arrangeMainAxis(int mainAxisSize, int[] childSizes, int[] positions, MeasureContext context);

    /** Lays out the children in [startIndex, endIndex) at the arranged positions. */
    MeasureOutcome placeChildren(Placeable[] placeables, MeasureContext context, int[] positions, int mainAxisSize, int crossAxisSize, int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex);
}
