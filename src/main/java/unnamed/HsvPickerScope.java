package unnamed;

/**
 * Restart block of ThemedComponents.hsvPicker: color is the seed colour, max the reset colour,
 * onDone the setter of a picked colour.
 */
public final class HsvPickerScope implements CoroutineScope {
    public String text;
    public int color;
    public int max;
    public NoArgFunction onChange;
    public ActionFunction onDone;
    public short changed;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ThemedComponents.hsvPicker(text, color, max, onChange, onDone, (Composer) composer, LayoutUtilsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
