package unnamed;

/**
 * Composable content kept under a key: invoking it runs the block in a restart group of its own,
 * with (composer, changed) or, for content that takes a scope, (scope, composer, changed). When a
 * tracked lambda gets a different block, the group that ran it recomposes.
 */
public class ComposableBlock implements CoroutineScope, SettingValue {
    public final int key;
    public final boolean tracked;
    public Object block;
    public RecomposeScope scope;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public final void update(Object block) {
        if (this.block != block) {
            this.block = block;
            if (tracked && scope != null) {
                scope.invalidate();
            }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = ((Composer) composerArg).startRestartGroup(key);
        int changed = ((Number) changedArg).intValue();
        if (tracked) {
            scope = composer.currentScope();
        }
        Object result = ((CoroutineScope) block).invoke(composer, changed);
        RecomposeScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = (again, flags) -> invoke(again, changed | 1);
        }
        return result;
    }

    @Override
    public final Object invoke(Object argument, Object composerArg, Object changedArg) {
        Composer composer = ((Composer) composerArg).startRestartGroup(key);
        int changed = ((Number) changedArg).intValue();
        if (tracked) {
            scope = composer.currentScope();
        }
        Object result = ((TripleArgLambda) block).invoke(argument, composer, changed);
        RecomposeScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = (again, flags) -> invoke(argument, again, changed | 1);
        }
        return result;
    }

    public final Object render(Composer composer, int changed) {
        return invoke(composer, changed);
    }
}
