package unnamed;

import android.view.Choreographer;

/**
 * A value that animates toward its target on display frames. Each component of the converter's
 * vector follows the spec from where the value stood, keeping its velocity when retargeted;
 * readers see the value as a state, so each frame invalidates them.
 */
public final class AnimatedValue implements AnimatedState, AnimatedFloat, ObservableState, ValueState, AnimationValue, RememberListener, Choreographer.FrameCallback {
    public final TransformSpec converter;
    public final MutableValue state;
    public Object targetValue;
    public AnimSpec spec;
    public boolean running;
    public float[] start;
    public float[] end;
    public float[] velocity;
    public long durationNanos;
    public long startNanos = Long.MIN_VALUE;
    public long playNanos;
    /** The transition whose states this value follows, if it is a transition's child animation. */
    public TransitionState transition;
    /** -2 asks the next animate to restart from the current value; -1 otherwise. */
    public final MutableFloatState resetValue = new MutableFloatState(-1.0F);
    public boolean started;

    public AnimatedValue(Object initial, TransformSpec converter) {
        this.converter = converter;
        this.state = new MutableValue(initial);
        this.targetValue = initial;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    public final Object value() {
        return getValue();
    }

    @Override
    public final Object current() {
        return getValue();
    }

    /** Starts a run from the current value and velocity to target, unless it is already headed there. */
    public final void animateTo(Object target, AnimSpec spec) {
        if (Comparisons.equal(target, this.targetValue) && Comparisons.equal(spec, this.spec)
                && (this.running || Comparisons.equal(target, this.state.value))) {
            return;
        }
        float[] now = this.converter.toVector(this.state.value);
        float[] speed = new float[now.length];
        if (this.running) {
            for (int i = 0; i < now.length; i++) {
                speed[i] = this.spec.velocityAt(this.playNanos, this.start[i], this.end[i], this.velocity[i]);
            }
        }
        this.start = now;
        this.velocity = speed;
        this.end = this.converter.toVector(target);
        this.targetValue = target;
        this.spec = spec;
        long duration = 0L;
        for (int i = 0; i < now.length; i++) {
            duration = Math.max(duration, spec.durationNanos(now[i], this.end[i], speed[i]));
        }
        this.durationNanos = duration;
        this.startNanos = Long.MIN_VALUE;
        this.playNanos = 0L;
        if (!this.running) {
            this.running = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /**
     * As a child animation: heads for targetByState of the transition's target state with the spec
     * for its segment, starting the first time from targetByState of its current state; while the
     * transition seeks, jumps there.
     */
    public final AnimatedValue animate(ActionFunction specBySegment, Object unusedLabel, Object unusedOwner, ActionFunction targetByState) {
        TransitionState transition = this.transition;
        Object target = targetByState.invoke(transition.targetStateValue.getValue());
        if (!this.started) {
            this.started = true;
            snapTo(targetByState.invoke(transition.getCurrentState()));
        }
        if (transition.isSeeking()) {
            snapTo(target);
        } else {
            if (this.resetValue.getFloatValue() == -2.0F) {
                this.resetValue.setFloatValue(-1.0F);
                this.targetValue = null;
            }
            animateTo(target, (AnimSpec) specBySegment.invoke(transition.segmentValue.getValue()));
        }
        return this;
    }

    /** Jumps to value and stops any run. */
    public final void snapTo(Object value) {
        if (this.running) {
            Choreographer.getInstance().removeFrameCallback(this);
            this.running = false;
        }
        this.targetValue = value;
        this.state.setValue(value);
    }

    @Override
    public final void onRemembered() {
    }

    /** A value that leaves the composition stops at once. */
    @Override
    public final void onForgotten() {
        snapTo(this.targetValue);
        if (this.transition != null) {
            this.transition.animations.remove(this);
        }
    }

    @Override
    public final void onAbandoned() {
        onForgotten();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (!this.running) {
            return;
        }
        if (this.startNanos == Long.MIN_VALUE) {
            this.startNanos = frameTimeNanos;
        }
        long play = frameTimeNanos - this.startNanos;
        this.playNanos = play;
        float[] values = new float[this.end.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.spec.valueAt(play, this.start[i], this.end[i], this.velocity[i]);
        }
        if (play >= this.durationNanos) {
            this.running = false;
            this.state.setValue(this.targetValue);
        } else {
            this.state.setValue(this.converter.fromVector(values));
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
