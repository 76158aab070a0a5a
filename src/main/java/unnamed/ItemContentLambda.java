package unnamed;

/**
 * Body of a flow row's item slot (kind 1): composes the row's content unless the composer may
 * skip it.
 */
public final class ItemContentLambda implements BiCallback {
    public final byte kind;
    public ComposableBlock content;

    public ItemContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
