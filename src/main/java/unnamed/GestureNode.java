package unnamed;

/** A node that hands gestures at an offset to the listener provided where it is attached. */
public final class GestureNode extends Frame {
    public final CoroutineContext getCoroutineScope() {
        return coroutineScope();
    }
}
