package unnamed;

import android.os.SystemClock;

/**
 * The motion of the live preview: the ring's state machine, timed by the preview's clock (the
 * source its AnimationHost's adapter reads).
 */
public final class PreviewMotion implements Timestamped {
    public AnimationStateMachine stateMachine;
    /** Set while a script drives the state machine; the charge label then follows it. */
    public boolean scripted;

    @Override
    public final long getTimestamp() {
        return SystemClock.uptimeMillis();
    }
}
