package unnamed;

/**
 * Body that composes a list of content blocks in order (kind 16), unless the composer may skip it.
 */
public final class ListContentLambda implements BiCallback {
    public final byte kind;
    public java.util.List items;

    public ListContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            java.util.List items = this.items;
            for (int index = 0; index < items.size(); index++) {
                ((ComposableBlock) items.get(index)).invoke(composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
