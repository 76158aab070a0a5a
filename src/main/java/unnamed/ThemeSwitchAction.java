/*
 * Callback whose variant either returns the state's current value or resets the switch state.
 */
package unnamed;

public final class ThemeSwitchAction implements NoArgFunction {
    public final byte variant;
    public ThemeSwitchState state;

    public ThemeSwitchAction(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return (SwitchTarget) this.state.current.getValue();
            case 1:
                return (SwitchTarget) this.state.current.getValue();
            default:
                // Any variant above 1 sets phase to IDLE, sets offset and target to NONE, and
                // returns Unit.
                this.state.phase.setValue(SwitchPhase.IDLE);
                this.state.offset.setValue(SwitchProgress.NONE);
                this.state.target.setValue(SwitchProgress.NONE);
                return Unit.INSTANCE;
        }
    }
}
