package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/**
 * A transition between states of owner: it goes from the current state to the target state
 * (targetStateValue), driving its animations and child transitions. It runs while any of them
 * moves; once none moves, the current state becomes the target. A seek (scrubbing) sets both
 * states and moves nothing. timeMillis, holder and isRunning keep the last frame's bookkeeping.
 */
public final class TransitionState extends FlowOperators implements Choreographer.FrameCallback {
    public long timeMillis;
    public StateEntry holder;
    public boolean isRunning;

    public final TransitionHolder owner;
    public final TransitionState parent;
    public final MutableValue targetStateValue;
    public final MutableValue pendingStateValue = new MutableValue(null);
    public final MutableValue segmentValue;
    public final LongState playTimeState = new LongState(Long.MIN_VALUE);
    public final MutableValue updateChildrenNeeded = new MutableValue(Boolean.FALSE);
    public final MutableValue seekingFlag = new MutableValue(Boolean.FALSE);
    public final MutableValue runningState = new MutableValue(Boolean.FALSE);
    public final AnimationList animations = new AnimationList();
    public final ArrayList children = new ArrayList();
    public int idleFrames;

    public TransitionState(TransitionHolder owner, TransitionState parent) {
        this.owner = owner;
        this.parent = parent;
        Object current = owner.currentValue.value;
        this.targetStateValue = new MutableValue(current);
        this.segmentValue = new MutableValue(new ChangeRecord(current, current));
        if (parent != null) {
            parent.addTransition(this);
        }
        updateTarget(owner.targetValue.value);
    }

    public final Object getCurrentState() {
        return this.owner.currentValue.getValue();
    }

    public final boolean isSeeking() {
        return (Boolean) this.seekingFlag.getValue();
    }

    public final boolean isRunning() {
        return (Boolean) this.runningState.getValue();
    }

    public final void addTransition(TransitionState child) {
        if (!this.children.contains(child)) {
            this.children.add(child);
        }
    }

    public final void removeTransition(TransitionState child) {
        this.children.remove(child);
    }

    /** Heads for target from where the transition stands; an interrupted run starts from its old target. */
    public final void updateTarget(Object target) {
        Object oldTarget = this.targetStateValue.value;
        if (Comparisons.equal(oldTarget, target)) {
            if (!Comparisons.equal(this.owner.currentValue.value, target)) {
                start();
            }
            return;
        }
        this.segmentValue.setValue(new ChangeRecord(oldTarget, target));
        if (!Comparisons.equal(this.owner.currentValue.value, oldTarget)) {
            this.owner.currentValue.setValue(oldTarget);
        }
        this.targetStateValue.setValue(target);
        this.owner.targetValue.setValue(target);
        start();
    }

    /** Scrubs to a fixed pair of states: nothing animates while seeking. */
    public final void seek(Object initial, Object target) {
        this.seekingFlag.setValue(Boolean.TRUE);
        this.segmentValue.setValue(new ChangeRecord(initial, target));
        this.owner.currentValue.setValue(initial);
        this.targetStateValue.setValue(target);
        this.owner.targetValue.setValue(target);
    }

    private void start() {
        this.idleFrames = 0;
        if (!this.isRunning) {
            this.isRunning = true;
            this.runningState.setValue(Boolean.TRUE);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /** Whether an animation or child transition still moves. */
    private boolean moving() {
        for (int i = 0; i < this.animations.size(); i++) {
            if (((AnimatedValue) this.animations.get(i)).running) {
                return true;
            }
        }
        for (int i = 0; i < this.children.size(); i++) {
            if (((TransitionState) this.children.get(i)).isRunning) {
                return true;
            }
        }
        return false;
    }

    /** Settles after two frames without motion, the second giving layout the chance to start animations. */
    @Override
    public final void doFrame(long frameTimeNanos) {
        if (this.playTimeState.get() == Long.MIN_VALUE) {
            this.playTimeState.set(0L);
        }
        this.timeMillis = frameTimeNanos / 1000000L;
        this.idleFrames = moving() ? 0 : this.idleFrames + 1;
        if (this.idleFrames < 2) {
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        this.isRunning = false;
        this.playTimeState.set(Long.MIN_VALUE);
        this.owner.currentValue.setValue(this.targetStateValue.value);
        this.runningState.setValue(Boolean.FALSE);
    }
}
