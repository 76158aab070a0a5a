package unnamed;

/**
 * Merged callbacks by kind: 2 reports a controller's back state to the host state e (a NavigationHostState), 22
 * adds each item it gets to the chain e (a ItemFilterChain), 23 hands each node it visits to the collector e
 * and goes on with the traversal.
 */
public final class StateAndTraversalCallback implements FrameDispatcher, Evaluator {
    public final byte kind;
    public Object e;

    public StateAndTraversalCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void notifyState(Object state) {
        ((NavigationHostState) this.e).transition = state;
    }

    @Override
    public final Object invoke(Object item) {
        if (this.kind == 22) {
            ((ItemFilterChain) this.e).items.add(item);
            return Unit.INSTANCE;
        }
        ((StateAndTraversalCallback) this.e).invoke(item);
        return TraversalResult.ContinueTraversal;
    }
}
