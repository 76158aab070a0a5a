package unnamed;

/**
 * The value area of an info row: its content stacked from the top, at the start, in the column
 * scope that the content takes.
 */
public final class Rows {
    private Rows() {
    }

    public static void row(Combinable modifier, TripleArgLambda content, Composer composer, int changed) {
        MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(ArrangeUtil.arrangeTop, LayoutKeys.rowStart, composer, 0);
        BoxHelpers.emit(modifier, policy, content, SubtitleData.COLUMN, composer, changed >> 6 & 0x70 | 6);
    }
}
