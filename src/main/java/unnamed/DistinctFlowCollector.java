package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Flow collectors built by kind. Kind 0 passes a value on downstream only when it differs from the
 * last one passed (kept in the ObjectRef lastValue; null before the first); g is the comparison the
 * flow was built with.
 */
public final class DistinctFlowCollector implements FlowCollector {
    public final byte kind;
    public Ref.ObjectRef lastValue;
    public FlowCollector downstream;
    public u71 g;

    public DistinctFlowCollector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Continuation2 continuation) {
        Object previous = this.lastValue.element;
        if (previous != null && java.util.Objects.equals(previous, value)) {
            return UnitAlias.a;
        }
        this.lastValue.element = value;
        return this.downstream.invoke(value, continuation);
    }
}
