package unnamed;

/**
 * The update block of UtilityHelpers.observeContent (kind 5): re-runs it with the same arguments.
 */
public final class ObserveRestart implements CoroutineScope {
    public final byte kind;
    public OwnerView view;
    public ControllerHolder holder;
    public Evaluator content;
    public int flags;

    public ObserveRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UtilityHelpers.observeContent(view, holder, content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
