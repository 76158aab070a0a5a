/*
 * On invoke, triggers haptic feedback, then sets the flag to false, then passes the stored value
 * to the value setter.
 */
package unnamed;

public final class ResetStateAction implements NoArgFunction {
    public Feedback feedback;
    public ActionFunction flagSetter;
    public ActionFunction valueSetter;
    public int value;

    @Override
    public final Object invoke() {
        ((HapticsPerformer) this.feedback).performHaptic(16);
        // Runs only after the haptic call returns, so a failed cast of feedback to
        // HapticsPerformer stops both setters.
        this.flagSetter.invoke(Boolean.FALSE);
        this.valueSetter.invoke(this.value);
        return UnitValue.INSTANCE;
    }
}
