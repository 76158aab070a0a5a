package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A suspending wait: run suspends for delayMillis on the main looper, and once resumed answers the
 * value it was resumed with.
 */
public final class SuspendWorker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SuspendWorker() {
    }

    public static Object run(SuspendWorker receiver, ValueHolder other, PendingValueBuffer tempState, ValueHolder state, long delayMillis,
            SuspendContinuation continuation) {
        if (continuation.label < 0) {
            continuation.label &= Integer.MAX_VALUE;
            ResultUtils.throwOnFailure(continuation.result);
            return continuation.result;
        }
        continuation.receiver = receiver;
        continuation.other = other;
        continuation.tempState = tempState;
        continuation.state = state;
        MAIN.postDelayed(() -> continuation.resumeWith(Unit.INSTANCE), delayMillis);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
