package unnamed;

/**
 * The value change of a labelled slider: the slider's fraction 0..1 becomes a value in min..max on
 * the step grid, handed to onValueChange. With min 0, max 100 and step 5, 0.33 gives 35.
 */
public final class ValueChangeBlock implements ActionFunction {
    public ActionFunction onValueChange;
    public int min;
    public int step;
    public short max;

    @Override
    public final Object invoke(Object fraction) {
        int range = max - min;
        int offset = Math.round(UtilityHelpers.clamp01(((Number) fraction).floatValue()) * range);
        if (step > 1) {
            offset = Math.min(range, Math.round(offset / (float) step) * step);
        }
        onValueChange.invoke(min + offset);
        return Unit.INSTANCE;
    }
}
