package unnamed;

/**
 * Composable content of one parameter kept under a key; its block is a TripleArgLambda. Invoking
 * it runs the block in a restart group of its own. When a tracked lambda gets a different block,
 * the group that ran it recomposes.
 */
public final class BudgetKey implements SettingValue {
    public final int key;
    public final boolean tracked;
    public Object block;
    public RecomposeScope scope;

    public BudgetKey(int key, boolean tracked, Object block) {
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
    public final Object invoke(Object param, Object composerArg, Object changedArg) {
        Composer composer = ((Composer) composerArg).startRestartGroup(key);
        int changed = ((Number) changedArg).intValue();
        if (tracked) {
            scope = composer.currentScope();
        }
        Object result = ((TripleArgLambda) block).invoke(param, composer, changed);
        RecomposeScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = (again, flags) -> invoke(param, again, changed | 1);
        }
        return result;
    }
}
