package unnamed;

/** Restart block of ComposeHelpers.runEnterExitContent: runs it again with the captured arguments. */
public final class TransitionVisibilityRestart implements BiCallback {
    public TransitionHolder state;
    public Combinable modifier;
    public EnterTransition enter;
    public ExitTransition exit;
    public String label;
    public BudgetKey content;
    public byte defaults;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runEnterExitContent(this.state, this.modifier, this.enter, this.exit, this.label, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1),
                this.defaults);
        return Unit.INSTANCE;
    }
}
