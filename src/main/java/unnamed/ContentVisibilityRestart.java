package unnamed;

/** Restart block of ComposeHelpers.runVisibilityWithParams (kind 1): runs it again with the captured arguments. */
public final class ContentVisibilityRestart implements BiCallback {
    public final byte kind;
    public TransitionState transition;
    public ActionFunction visible;
    public Combinable modifier;
    public EnterTransition enter;
    public ExitTransition exit;
    public BudgetKey content;
    public int changed;

    public ContentVisibilityRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runVisibilityWithParams(this.transition, this.visible, this.modifier, this.enter, this.exit, this.content, (Composer) composer,
                LayoutUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
