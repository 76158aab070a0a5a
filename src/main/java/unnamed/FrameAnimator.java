package unnamed;

/**
 * A signal slide driven by frames: setProgress moves it and marks it running, cancel stops it where
 * it is.
 */
public final class FrameAnimator implements StateBinding.Animator {
    public boolean running;
    public float progress;

    @Override
    public void setProgress(float progress) {
        this.progress = UtilityHelpers.clamp01(progress);
        running = this.progress < 1.0F;
    }

    public final void cancel() {
        running = false;
    }
}
