package unnamed;

import android.view.Choreographer;

/**
 * A float that coroutine code animates: animateTo runs the value to target along the default
 * spring and suspends until it is there.
 */
public final class FloatAnimatable implements Choreographer.FrameCallback {
    public final AnimatedValue value;
    private Continuation2 waiting;

    public FloatAnimatable(float initial) {
        this.value = new AnimatedValue(initial, Converters.floatConverter);
    }

    public final Object animateTo(ContinuationFrame completion, float target) {
        this.value.animateTo(target, FloatAnimations.defaultSpec);
        if (!this.value.running) {
            return Unit.INSTANCE;
        }
        this.waiting = completion;
        Choreographer.getInstance().postFrameCallback(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (this.value.running) {
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        Continuation2 completion = this.waiting;
        this.waiting = null;
        if (completion != null) {
            completion.h(Unit.INSTANCE);
        }
    }
}
