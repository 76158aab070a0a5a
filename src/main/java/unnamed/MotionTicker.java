package unnamed;

import android.os.SystemClock;

/** Kind 1 steps a MotionController by one frame and redraws its host. */
public final class MotionTicker implements Runnable {
    public final byte kind;
    public Object target;

    public MotionTicker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MotionController motion = (MotionController) target;
        motion.advance(SystemClock.uptimeMillis());
        motion.commitFrame();
        motion.owner.hostView.postInvalidateOnAnimation();
    }
}
