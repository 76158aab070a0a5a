package unnamed;

/**
 * Merged callbacks by kind: 2 reports a controller's back state to the host state e (a bv0), 22
 * adds each item it gets to the chain e (a zp1), 23 hands each node it visits to the collector e
 * and goes on with the traversal.
 */
public final class hg0 implements FrameDispatcher, Evaluator {
    public final byte kind;
    public Object e;

    public hg0(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void notifyState(Object state) {
        ((bv0) this.e).transition = state;
    }

    @Override
    public final Object invoke(Object item) {
        if (this.kind == 22) {
            ((zp1) this.e).a.a(item);
            return Unit.INSTANCE;
        }
        ((hg0) this.e).invoke(item);
        return TraversalResult.ContinueTraversal;
    }
}
