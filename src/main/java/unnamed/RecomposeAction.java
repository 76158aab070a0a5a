package unnamed;

/**
 * Kind 7: restart block of ComposableGroup.render.
 */
public final class RecomposeAction implements CoroutineScope {
    public final byte kind;
    public ComposableGroup group;
    public Scope scope;

    public RecomposeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        group.render(scope, (Composer) composer, LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
