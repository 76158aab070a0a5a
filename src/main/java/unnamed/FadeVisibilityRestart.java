package unnamed;

/** Restart block of ComposeHelpers.runFadeVisibility (kind 0): runs it again with the captured arguments. */
public final class FadeVisibilityRestart implements BiCallback {
    public final byte kind;
    public boolean visible;
    public Combinable modifier;
    public EnterTransition enter;
    public ExitTransition exit;
    public String label;
    public BudgetKey content;
    public int changed;

    public FadeVisibilityRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runFadeVisibility(this.visible, this.modifier, this.enter, this.exit, this.label, this.content, (Composer) composer,
                LayoutUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
