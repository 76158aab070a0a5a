package unnamed;

/**
 * Restart block of LayoutUtilsKt.LayoutGroupContent (kind 3): runs it again with the captured
 * arguments and the caller's changed flags.
 */
public final class ComposeLambdaCaller implements BiCallback {
    public final byte kind;
    public Combinable modifier;
    public HorizontalArrangement horizontalArrangement;
    public VerticalArrangement verticalArrangement;
    public VerticalAlignment itemAlignment;
    public FlowOverflow overflow;
    public ComposableBlock content;
    public int changedFlags;

    public ComposeLambdaCaller(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LayoutUtilsKt.LayoutGroupContent(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.itemAlignment, this.overflow, this.content, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
