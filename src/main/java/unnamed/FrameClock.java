package unnamed;

import android.os.Handler;
import android.view.Choreographer;
import android.os.Looper;

/**
 * Frame timing of a battery island host: the last control and morph values seen, whether they
 * were seeded, and whether they last moved backwards. Frame-end callbacks run on the main looper
 * after the work already queued for the current frame; awaitFrame waits for the next display frame.
 */
public final class FrameClock {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public float lastControl;
    public float lastMorph;
    public boolean reversed;
    public boolean seeded;

    public CancellationHandle scheduleFrameEndCallback(HookBuilder callback) {
        Runnable task = callback::invoke;
        MAIN.post(task);
        return () -> MAIN.removeCallbacks(task);
    }

    /**
     * Calls onFrame with the next display frame's time (ns) on the main thread, then resumes
     * completion with what it answered.
     */
    public Object awaitFrame(ActionFunction onFrame, Continuation2 completion) {
        MAIN.post(() -> Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
            Object result;
            try {
                result = onFrame.invoke(frameTimeNanos);
            } catch (Throwable t) {
                result = LayoutUtilsKt.wrapThrowable(t);
            }
            completion.h(result);
        }));
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
