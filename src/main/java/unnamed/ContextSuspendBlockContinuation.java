package unnamed;

/**
 * A frame that starts a suspend block on receiver in a context. The first resume starts the block
 * with this frame as its continuation; the second returns the block's result.
 */
public final class ContextSuspendBlockContinuation extends SuspendFunctionFrame {
    public byte state;
    public final TwoArgFunction block;
    public final Object receiver;

    public ContextSuspendBlockContinuation(Continuation2 completion, KeyedContext context, TwoArgFunction block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object resume(Object obj) {
        if (state == 0) {
            state = 1;
            LayoutUtilsKt.throwIfWrapped(obj);
            return block.invoke(receiver, this);
        }
        if (state == 1) {
            state = 2;
            LayoutUtilsKt.throwIfWrapped(obj);
            return obj;
        }
        CoroutineLog.error("This coroutine had already completed");
        return null;
    }
}
