package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Flow collectors built by kind. Kind 0 passes a value on to the collector in f only when it
 * differs from the last one passed (kept in the ObjectRef in e; null before the first);
 * g is the comparison the flow was built with.
 */
public final class l30 implements i30 {
    public final byte kind;
    public Ref.ObjectRef e;
    public i30 f;
    public u71 g;

    public l30(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Continuation2 continuation) {
        Object previous = this.e.element;
        if (previous != null && java.util.Objects.equals(previous, value)) {
            return ix1.a;
        }
        this.e.element = value;
        return this.f.invoke(value, continuation);
    }
}
