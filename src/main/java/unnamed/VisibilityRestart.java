package unnamed;

/** Restart block of ComposeHelpers.runAnimatedVisibilityContent: runs it again with the captured arguments. */
public final class VisibilityRestart implements BiCallback {
    public TransitionState transition;
    public ActionFunction visible;
    public Combinable modifier;
    public EnterTransition enter;
    public ExitTransition exit;
    public CoroutineScope shouldDispose;
    public TransitionScope scope;
    public boolean forceRender;
    public BudgetKey content;
    public int changed;
    public short defaults;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runAnimatedVisibilityContent(this.transition, this.visible, this.modifier, this.enter, this.exit, this.shouldDispose, this.scope,
                this.forceRender, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
