package unnamed;

/**
 * Restart block of ComposeHelpers.runHorizontalContent (kind 3): runs it again with the captured
 * arguments.
 */
public final class HorizontalRestart implements BiCallback {
    public final byte kind;
    public Combinable modifier;
    public SpecKey alignment;
    public BudgetKey content;

    public HorizontalRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeHelpers.runHorizontalContent(this.modifier, this.alignment, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
