/*
 * Wraps a continuation so that a result is delivered at most once. result starts as
 * COROUTINE_SUSPENDED, and after construction it changes only through compare-and-set on the
 * updater e. h either stores the value while the state is UNDECIDED, or moves the state to RESUMED
 * and forwards the value to d.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation2, CoroutineStackFrame {
    /**
     * newUpdater needs result to stay a volatile Object field named result.
     */
    public static final AtomicReferenceFieldUpdater e = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation.class, Object.class, "result");
    public final Continuation2 d;
    private volatile Object result;

    public SafeContinuation(Continuation2 d) {
        Object obj = CoroutineStateMarkers.COROUTINE_SUSPENDED;
        this.d = d;
        this.result = obj;
    }

    @Override
    public CoroutineStackFrame d() {
        Continuation2 continuation2 = this.d;

        if (continuation2 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation2;
        } else {
            return null;
        }
    }

    @Override
    public KeyedContext f() {
        return this.d.f();
    }

    @Override
    public void h(Object o) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeContinuation.e;
        Object result;

        while (true) {
            result = this.result;
            Object undecided = CoroutineStateMarkers.UNDECIDED;
            if (result == undecided) {
                if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, o)) {
                    return;
                }
                // A failed compare-and-set means another thread changed result, so the loop
                // rereads it.
                continue;
            }
            Object suspended = CoroutineStateMarkers.COROUTINE_SUSPENDED;
            if (result != suspended) {
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED only logs, and o is
                // dropped.
                CoroutineLog.warn("Already resumed");
                return;
            }
            if (atomicReferenceFieldUpdater.compareAndSet(this, suspended, CoroutineStateMarkers.RESUMED)) {
                this.d.h(o);
                return;
            }
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.d;
    }
}
