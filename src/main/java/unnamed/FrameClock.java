package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Frame timing of a battery island host: the last control and morph values seen, whether they
 * were seeded, and whether they last moved backwards. Frame-end callbacks run on the main looper
 * after the work already queued for the current frame.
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
}
