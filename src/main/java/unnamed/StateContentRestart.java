package unnamed;

/** Restart block of ComposeHelpers.runStateContent (kind 0): runs it again with the captured arguments. */
public final class StateContentRestart implements BiCallback {
    public final byte kind;
    public StateProvider state;
    public BudgetKey content;

    public StateContentRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runStateContent(this.state, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
