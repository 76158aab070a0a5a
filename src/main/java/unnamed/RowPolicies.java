package unnamed;

/** The measure policy of a row, remembered while its arrangement and alignment stay. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicy rowPolicy(HorizontalArrangement arrangement, SpecKey alignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object slot = composer.rememberedValue();
        if (inputsChanged || slot == Composer.EMPTY) {
            slot = new RowColumnPolicy(true, arrangement, null, alignment);
            composer.updateRememberedValue(slot);
        }
        return (MeasurePolicy) slot;
    }
}
