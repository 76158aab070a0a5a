package unnamed;

/**
 * Restart block of ComposeHelpers.runTransitionLayout (kind 0): runs it again with the captured
 * arguments.
 */
public final class ViewRestartHolder implements BiCallback {
    public final byte kind;
    public ActionFunction factory;
    public Combinable modifier;
    public ActionFunction onReset;
    public ActionFunction update;

    public ViewRestartHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runTransitionLayout(this.factory, this.modifier, this.onReset, this.update, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
