/*
 * Suspending lambda with two parameters. invoke builds a fresh copy bound to the given
 * TimeAdvancer and continuation through p, then runs its body at once. The body passes
 * timeoutMillis to the advancer's Thresholds schedule on its queue and completes without
 * suspending.
 */
package unnamed;

public final class TimeoutCoroutine extends TypedElement implements BinaryFunction {
    public Object receiver;
    public final long timeoutMillis;

    public TimeoutCoroutine(long timeoutMillis, ContinuationHandle continuation) {
        super(2, continuation);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TimeAdvancer timeAdvancer = (TimeAdvancer) obj;
        TimeoutCoroutine timeoutCoroutine = (TimeoutCoroutine) p((ContinuationHandle) continuation, timeAdvancer);
        UnitResult unit = UnitResult.INSTANCE;
        timeoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 p(Continuation2 continuation, Object obj) {
        // Each call makes a new instance, so the receiver stored here is not shared with the
        // instance p was called on.
        TimeoutCoroutine timeoutCoroutine = new TimeoutCoroutine(this.timeoutMillis, (ContinuationHandle) continuation);
        timeoutCoroutine.receiver = obj;
        return timeoutCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeAdvancer timeAdvancer = (TimeAdvancer) this.receiver;
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // throwIfWrapped runs on the resumed value before any scheduling takes place.
        LayoutUtilsKt.throwIfWrapped(obj);
        Thresholds thresholds = timeAdvancer.state;
        thresholds.schedule(thresholds.queue, this.timeoutMillis, 1);
        return UnitResult.INSTANCE;
    }
}
