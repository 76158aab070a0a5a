package unnamed;

/**
 * Restart block of LayoutUtilsKt.LayoutGroup (kind 1): runs it again with the captured arguments.
 */
public final class FlowRowRestartLambda implements BiCallback {
    public final byte kind;
    public Combinable modifier;
    public HorizontalArrangement horizontalArrangement;
    public VerticalArrangement verticalArrangement;
    public VerticalAlignment itemAlignment;
    public int maxItemsInEachRow;
    public int maxLines;
    public ComposableBlock content;

    public FlowRowRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LayoutUtilsKt.LayoutGroup(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.itemAlignment, this.maxItemsInEachRow, this.maxLines, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
