package unnamed;

/** Hands a gesture to its listener: the node and offset that holder carries. */
public final class GestureTask implements CoroutineScope {
    public final GestureNode node;
    public final long offset;
    public final GestureListener listener;
    public final OffsetHolder holder;

    public GestureTask(GestureNode node, long offset, GestureListener listener, OffsetHolder holder, Continuation2 completion) {
        this.node = node;
        this.offset = offset;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        this.listener.onGesture(this.holder.node, this.holder.offset);
        return Unit.INSTANCE;
    }
}
