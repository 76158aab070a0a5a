package unnamed;

/** Runs a node's pointer-input handler (kind 4) with the node as its scope. */
public final class SuspendBlock implements CoroutineScope {
    public final byte kind;
    public final Frame node;
    public final PointerInput handler;

    public SuspendBlock(Frame node, PointerInput handler, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.node = node;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return this.handler.invoke(this.node, completion);
    }
}
