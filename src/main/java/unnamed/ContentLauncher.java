package unnamed;

/**
 * Merged launched-effect blocks by kind. Kind 12 is UtilityHelpers.observeContent's effect: it
 * hands the controller of the view's holder to the content block.
 */
public final class ContentLauncher implements Evaluator {
    public final byte kind;
    public OwnerView view;
    public ControllerHolder holder;
    public Evaluator content;

    public ContentLauncher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object completion) {
        this.content.invoke(this.holder.controller);
        return Unit.INSTANCE;
    }
}
