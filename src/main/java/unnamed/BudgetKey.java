package unnamed;

/**
 * Composable content of one parameter kept under a key (EmptyState.wrap, the transition specs): a
 * ComposableBlock whose block is a TripleArgLambda.
 */
public final class BudgetKey extends ComposableBlock {
    public BudgetKey(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
