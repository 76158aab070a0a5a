package unnamed;

/** The column policy under the name the text-replacement screen uses. */
public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicy create(VerticalArrangement arrangement, SpecKey alignment, Composer composer, int changed) {
        return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
