package unnamed;

/**
 * Restart block of ThemedComponents.labeledSlider: onFinished holds the formatter and
 * interactionSource the value setter, in labeledSlider's parameter order.
 */
public final class LabeledSliderScope implements CoroutineScope {
    public String text;
    public int value;
    public int min;
    public short max;
    public byte step;
    public String suffix;
    public boolean enabled;
    public NoArgFunction onChange;
    public ActionFunction onChanged;
    public ActionFunction onFinished;
    public RoundedShape shape;
    public ActionFunction interactionSource;
    public int changed;
    public byte changed2;
    public short defaults;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.labeledSlider(text, value, min, max, step, suffix, enabled, onChange, onChanged, onFinished, shape, interactionSource,
                (Composer) composer, LayoutUtilsKt.updateChangedFlags(changed | 1), LayoutUtilsKt.updateChangedFlags(changed2), defaults);
        return Unit.INSTANCE;
    }
}
