package unnamed;

/**
 * An entry of a ComposableGroup: its body run in a restart group of its own under key.
 */
public final class GroupEntry implements ScopedContent {
    public final int key;
    public final boolean tracked;
    public final DiagnosticEvent block;

    public GroupEntry(int key, boolean tracked, DiagnosticEvent block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final void render(Scope scope, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(key);
        block.invoke(scope, group, changed);
        RecomposeScope restart = group.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = (again, flags) -> {
                render(scope, (Composer) again, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
