package unnamed;

/** The measure policy of a column, remembered while its arrangement and alignment stay. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy columnMeasurePolicy(VerticalArrangement arrangement, SpecKey alignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object slot = composer.rememberedValue();
        if (inputsChanged || slot == Composer.EMPTY) {
            slot = new RowColumnPolicy(false, null, arrangement, alignment);
            composer.updateRememberedValue(slot);
        }
        return (MeasurePolicy) slot;
    }
}
