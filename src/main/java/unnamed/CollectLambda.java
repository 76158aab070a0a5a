package unnamed;

/**
 * Event sinks built by kind. Kind 9 hands each drag delta to the drag scope in first, taking the
 * component along the axis in second (y for Vertical, x otherwise) of the packed offset.
 */
public final class CollectLambda implements EventSink {
    public final byte kind;
    public Object first;
    public Object second;

    public CollectLambda(byte kind) {
        this.kind = kind;
    }

    public CollectLambda(int kind) {
        this((byte) kind);
    }

    @Override
    public final boolean offer(Object delta) {
        long packed = ((GestureDelta) delta).delta;
        float pixels = Float.intBitsToFloat((int) (second == Axis.Vertical ? packed : packed >> 32));
        ((GestureScope) first).dragBy(pixels);
        return true;
    }
}
