package unnamed;

/**
 * Restart block of ComposeHelpers.runBounceContent (kind 1): runs it again with the captured
 * arguments.
 */
public final class BounceRestart implements BiCallback {
    public final byte kind;
    public boolean checked;
    public ActionFunction onCheckedChange;
    public Combinable modifier;
    public BounceColors colors;

    public BounceRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runBounceContent(this.checked, this.onCheckedChange, this.modifier, this.colors, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
