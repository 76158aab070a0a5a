package unnamed;

/** Restart block of ComposeHelpers.runEnterExitContentBlock: runs it again with the captured arguments. */
public final class ScopedVisibilityRestart implements BiCallback {
    public ParentScope parentScope;
    public boolean visible;
    public Combinable modifier;
    public EnterTransition enter;
    public ExitTransition exit;
    public String label;
    public BudgetKey content;
    public int changed;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runEnterExitContentBlock(this.parentScope, this.visible, this.modifier, this.enter, this.exit, this.label, this.content, (Composer) composer,
                LayoutUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
