package unnamed;

/**
 * Semantics of a labelled slider: it reads as its label and value text.
 */
public final class SliderSemanticsBlock implements ActionFunction {
    public String label;
    public String text;
    public NoArgFunction onChange;
    public ActionFunction onChanged;
    public int min;
    public int step;
    public short max;
    public ActionFunction onValueChange;

    @Override
    public final Object invoke(Object receiver) {
        SemanticsSetters.setDescription((PropertyReceiver) receiver, label + "，" + text);
        return Unit.INSTANCE;
    }
}
