package unnamed;

import android.view.View;

/**
 * Moves a control-center row between measured states. velocityState is the latest measured row;
 * a phase blends from previousState toward it over MOVE_MILLIS into blendState, and a transfer
 * (group) blends between two given states. snapshot gives the row as drawn.
 */
public final class MotionController {
    public static final float MOVE_MILLIS = 220.0F;

    public PhaseState phaseState;
    public AnimationState startState;
    public AnimationState endState;
    public AnimationState blendState;
    public AnimationState velocityState;
    public AnimationState previousState;
    public MotionTicker ticker;
    public SlotLayout iconState;
    public IconSnapshot springState;
    public MotionGroup group;
    public long lastFrameTime;
    public SignalIconDrawer drawer;
    public BatteryIslandHost owner;
    public int stepCount;
    public long lastRowHash;

    /** Starts a transfer from baseline to the measured row; baseline must carry the given time. */
    public static boolean canStart(MotionController motion, AnimationState baseline, long time) {
        MotionGroup group = motion.group;
        group.valid = false;
        if (baseline == null || !baseline.valid || baseline.timestamp != time || !motion.velocityState.valid) {
            return false;
        }
        AnimationState from = (AnimationState) group.fromState;
        AnimationState to = (AnimationState) group.toState;
        group.valid = from.copyFrom(baseline) && to.copyFrom(motion.velocityState);
        ((AnimationState) group.currentState).copyFrom(from);
        return group.valid;
    }

    public static boolean startTransition(MotionController motion, AnimationState state, long time) {
        return canStart(motion, state, time);
    }

    /** Steps the running phase: blends previousState toward its target by elapsed time. */
    public final void advance(long now) {
        lastFrameTime = now;
        stepCount++;
        PhaseState phase = phaseState;
        if (!phase.active) {
            return;
        }
        AnimationState target = phase.target;
        AnimationState from = previousState.valid ? previousState : target;
        startState.copyFrom(from);
        endState.copyFrom(target);
        float t = phase.immediate ? 1.0F : UtilityHelpers.smoothStep(UtilityHelpers.clamp01((now - phase.startTime) / MOVE_MILLIS));
        AnimationState out = blendState;
        for (int i = 0; i < SlotLayout.SLOT_COUNT; i++) {
            boolean present = endState.flags[i];
            out.targetFlags[i] = present;
            boolean both = present && startState.flags[i];
            out.targetValues[i] = both ? HashUtil.interpolate(endState.values[i], startState.values[i], t, startState.values[i]) : endState.values[i];
            out.targetVelocities[i] = both ? HashUtil.interpolate(endState.velocities[i], startState.velocities[i], t, startState.velocities[i]) : endState.velocities[i];
            out.targetAccelerations[i] = endState.accelerations[i];
        }
        out.commit(HashUtil.interpolate(endState.start, startState.start, t, startState.start),
                HashUtil.interpolate(endState.end, startState.end, t, startState.end), target.timestamp);
        if (t >= 1.0F) {
            phase.reset();
        }
    }

    /** The blended row becomes the start of the next phase. */
    public final void commitFrame() {
        if (blendState.valid) {
            previousState.copyFrom(blendState);
        }
    }

    /** Ends a transfer at its end state. */
    public final void finish() {
        MotionGroup group = this.group;
        if (group.valid) {
            previousState.copyFrom((AnimationState) group.toState);
        }
        group.reset();
    }

    public final void cancel() {
        group.reset();
        phaseState.reset();
        previousState.reset();
        blendState.reset();
        stepCount = 0;
    }

    public final void reset() {
        cancel();
        velocityState.reset();
        startState.reset();
        endState.reset();
        lastFrameTime = Long.MIN_VALUE;
    }

    /** The width the row asks of its host: the row less the battery's trailing spacing. */
    public final int currentTarget() {
        AnimationState state = velocityState;
        if (!state.isValidFor(SlotKind.BATTERY)) {
            return 0;
        }
        return Math.max(0, (int) Math.ceil(state.duration - state.accelerations[0]));
    }

    public final boolean isRightAligned() {
        return owner.hostView.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL;
    }

    /** The row as drawn: the running transfer, else the blended phase, else the measured row. */
    public final DataSource snapshot() {
        AnimationState state = group.valid && ((AnimationState) group.currentState).valid
                ? (AnimationState) group.currentState
                : blendState.valid ? blendState : velocityState;
        DataSource row = new DataSource();
        row.valid = state.valid;
        row.generation = state.timestamp;
        row.rowLeft = state.start;
        row.rowRight = state.end;
        row.rowWidth = state.duration;
        for (int i = 0; i < SlotLayout.SLOT_COUNT; i++) {
            row.present[i] = state.flags[i];
            row.lefts[i] = state.values[i];
            row.rights[i] = state.velocities[i];
        }
        return row;
    }
}
