/*
 * Drives the ring-to-battery transfer animation, one frame at a time. Each update() call takes the
 * clamped level and target and the drag state, and picks a RingPhase: BATTERY_SHAPE while the
 * level is above 1e-4, then a plain-ring return, a wait, or a timed two-stage restore. advance()
 * plays the restore stages against the host's Timestamped clock. When a restore is cut short, the
 * MorphState keeps a snapshot of it, which fades from 1 to 0 over 120 time units. The query
 * methods read phase, restoreFraction and restoreAlpha for drawing.
 */
package unnamed;

public final class AnimationStateMachine {
    public final AnimationHost host;
    public final MorphState morph;
    public boolean initialized;
    public boolean battery;
    public boolean focused;
    public RingPhase phase;
    /**
     * The smoothed level with the target as a floor, written by update(). It starts at 1, which
     * makes computeAlpha's prestretch 0.
     */
    public float level;
    public float restoreAlpha;
    public float restoreFraction;
    /**
     * The restore stages measure their elapsed time from this value.
     */
    public long phaseStart;

    public AnimationStateMachine(AnimationHost host) {
        this.host = host;
        this.morph = new MorphState();
        this.phase = RingPhase.NORMAL_RING;
        this.level = 1f;
        this.restoreAlpha = 1f;
    }

    /**
     * Clears the morph snapshot and returns to the plain ring. It also sets initialized, so the
     * next update() skips the first-call seeding.
     */
    public final void reset() {
        morph.morphProgress = 0f;
        morph.handoff = false;
        morph.restoring = false;
        morph.batteryValue = 0f;
        morph.restoreAlphaValue = 0f;
        morph.focusAlpha = 0f;
        morph.restoreValue = 0f;
        initialized = true;
        battery = false;
        focused = false;
        phase = RingPhase.NORMAL_RING;
        restoreFraction = 0f;
        level = 1f;
        restoreAlpha = 1f;
        phaseStart = 0L;
    }

    public final void advance(long now) {
        // host.delegate must be a Timestamped, otherwise this cast throws ClassCastException.
        Timestamped clock = (Timestamped) host.delegate;
        // Only the two timed phases move forward here; they are picked by ordinal.
        switch (phase.ordinal()) {
            // First restore stage: restoreFraction eases over 650 units, so 325 elapsed gives
            // smoothStep(0.5). From 650 on it snaps to 1, switches to REAL_BATTERY_RESTORE,
            // restarts the clock and sets the alpha to 0 for the fade-in.
            case 3:
                restoreFraction = UtilityHelpers.smoothStep((clock.getTimestamp() - phaseStart) / 650f);
                if ((clock.getTimestamp() - phaseStart) >= 650L) {
                    restoreFraction = 1f;
                    phase = RingPhase.REAL_BATTERY_RESTORE;
                    phaseStart = now;
                    restoreAlpha = 0f;
                }
                return;
            // Second stage: restoreAlpha eases in over 320 units, then is pinned at 1 and the ring
            // returns to NORMAL_RING.
            case 4:
                restoreAlpha = UtilityHelpers.smoothStep((clock.getTimestamp() - phaseStart) / 320f);
                if ((clock.getTimestamp() - phaseStart) >= 320L) {
                    restoreAlpha = 1f;
                    phase = RingPhase.NORMAL_RING;
                }
                return;
            default:
        }
    }

    public final float computeAlpha(float level, float targetLevel) {
        if (phase == RingPhase.BATTERY_SHAPE && UiHelpers.bothAboveThreshold(level, targetLevel)) {
            return 0f;
        }
        // Uses the field this.level, not the parameter. A field level of 0.55 gives (0.45)/0.998 ≈
        // 0.451, which is below 0.9, so the result is 0.65·0.451/0.9 ≈ 0.326. A field level of 0
        // clamps to 1 and gives lerp(0.65, 1, 1) = 1.
        float prestretch = UtilityHelpers.clamp01((1f - this.level) / 0.998f);
        return prestretch <= 0.9f ? (0.65f * prestretch) / 0.9f : UtilityHelpers.lerp(0.65f, 1f, (prestretch - 0.9f) / 0.100000024f);
    }

    /**
     * The battery shape's opacity: full while the shape runs, 0 as the ring sets off home, fading
     * back in over the real battery's restore. computeAlpha is the shape's morph progress instead.
     */
    public final float getAlpha() {
        return restoreAlpha;
    }

    /**
     * How far the battery has moved off its row: 0 on the plain ring, the smaller of control and
     * morph while the shape runs, and falling back to 0 as the restore carries it home.
     */
    public final float progressAt(float control, float morph) {
        if (phase == RingPhase.NORMAL_RING) return 0f;
        if (isRestoring()) return 1f - getRestoreValue();
        return Math.min(UtilityHelpers.clamp01(control), UtilityHelpers.clamp01(morph));
    }

    /** The ring shows apart from the battery: waiting for the handoff or on its way back. */
    public final boolean isPulsing() {
        return phase == RingPhase.WAITING_FOR_HANDOFF || isRestoring();
    }

    public final boolean isShapePhase() {
        return phase == RingPhase.BATTERY_SHAPE || phase == RingPhase.WAITING_FOR_HANDOFF;
    }

    /**
     * True while the morph snapshot is still fading, or during either restore stage.
     */
    public final boolean isMorphing() {
        return morph.morphProgress > 0f || phase == RingPhase.PATH_TO_LOWER_LEFT || phase == RingPhase.REAL_BATTERY_RESTORE;
    }

    public final float getMorphRemaining() {
        return 1f - morph.morphProgress;
    }

    /** A transfer is running while the ring is anywhere but its plain shape. */
    public final boolean isRunning() {
        return phase != RingPhase.NORMAL_RING;
    }

    public final boolean isRestoring() {
        return phase == RingPhase.PATH_TO_LOWER_LEFT || phase == RingPhase.REAL_BATTERY_RESTORE;
    }

    /**
     * Returns 0 in BATTERY_SHAPE because update() zeroes restoreFraction while the level is
     * active.
     */
    public final float getRestoreValue() {
        if (phase == RingPhase.NORMAL_RING) return 0f;
        if (phase == RingPhase.REAL_BATTERY_RESTORE) return 1f;
        return restoreFraction;
    }

    public final boolean isBatteryFocused() {
        return phase == RingPhase.BATTERY_SHAPE && focused;
    }

    public final void update(float level, float targetLevel, boolean dragging, boolean detached, boolean shouldHandoff, boolean transferInteractive, long now) {
        float rawLevel = UtilityHelpers.clamp01(level);
        float rawTarget = UtilityHelpers.clamp01(targetLevel);
        // The target acts as a floor under the smoothed level.
        this.level = Math.max(rawTarget, UtilityHelpers.smoothStep(rawLevel));
        boolean batteryActive = rawLevel > 1E-4f;

        // The first call only seeds battery and phase from the current level, then returns.
        if (!initialized) {
            initialized = true;
            this.battery = batteryActive;
            this.phase = batteryActive ? RingPhase.BATTERY_SHAPE : RingPhase.NORMAL_RING;
            this.restoreAlpha = 1f;
            return;
        }
        // A frame that is not both dragging and detached drops all animation state.
        if (!dragging || !detached) {
            reset();
            return;
        }

        if (morph.morphProgress > 0f) {
            // The snapshot counts down from 1 as the time since startTime nears 120 units.
            morph.morphProgress = 1f - UtilityHelpers.smoothStep(((now - morph.startTime)) / 120f);
        }
        // The level came back in the middle of a restore. The interrupted restore is snapshotted
        // into morph at full progress so it can fade out.
        if (batteryActive && isRestoring()) {
            boolean innerRestore = phase == RingPhase.REAL_BATTERY_RESTORE;
            float restoreVal = getRestoreValue();
            float focusAlpha = 0f;
            switch (phase) {
                case PATH_TO_LOWER_LEFT:
                    focusAlpha = 1f;
                    break;
                case REAL_BATTERY_RESTORE:
                    focusAlpha = 1f - UtilityHelpers.clamp01(restoreAlpha);
                    break;
            }
            // The override leaves focusAlpha at 1 only on PATH_TO_LOWER_LEFT and 0 on
            // REAL_BATTERY_RESTORE.
            if (phase == RingPhase.REAL_BATTERY_RESTORE) {
                focusAlpha = 0f;
            }
            float alphaVal = phase == RingPhase.REAL_BATTERY_RESTORE ? restoreAlpha : 0f;
            // Inside this block the phase is always a restore phase, so handoff is true only on
            // PATH_TO_LOWER_LEFT.
            boolean isHandoff = phase == RingPhase.WAITING_FOR_HANDOFF || phase == RingPhase.PATH_TO_LOWER_LEFT;
            float battVal = restoreFraction;

            morph.restoring = innerRestore;
            morph.restoreValue = UtilityHelpers.clamp01(restoreVal);
            morph.focusAlpha = UtilityHelpers.clamp01(focusAlpha);
            morph.restoreAlphaValue = UtilityHelpers.clamp01(alphaVal);
            morph.handoff = isHandoff;
            morph.batteryValue = UtilityHelpers.clamp01(battVal);
            morph.startTime = now;
            morph.morphProgress = 1f;
        }
        // This runs after the snapshot block, so a snapshot taken this frame is wiped again when
        // both values are above the threshold.
        if (!batteryActive || UiHelpers.bothAboveThreshold(rawLevel, rawTarget)) {
            morph.morphProgress = 0f;
            morph.handoff = false;
            morph.restoring = false;
            morph.batteryValue = 0f;
            morph.restoreAlphaValue = 0f;
            morph.focusAlpha = 0f;
            morph.restoreValue = 0f;
        }
        if (batteryActive && (phase == RingPhase.NORMAL_RING || isRestoring())) {
            focused = true;
        }
        if (UiHelpers.bothAboveThreshold(rawLevel, rawTarget)) {
            focused = false;
        }
        // An active level pins the shape phase and resets both restore stages.
        if (batteryActive) {
            battery = true;
            phase = RingPhase.BATTERY_SHAPE;
            restoreFraction = 0f;
            restoreAlpha = 1f;
            phaseStart = 0L;
        } else if (!battery) {
            advance(now);
        } else {
            // While focused, wait until level and target are back at 0, then return to the plain
            // ring.
            if (focused) {
                if (UiHelpers.isNearlyIdentical(rawLevel, rawTarget)) {
                    focused = false;
                    battery = false;
                    phase = RingPhase.NORMAL_RING;
                }
                return;
            }
            // The handoff starts the restore and calls advance() at once, so restoreFraction
            // already reflects this frame.
            if (shouldHandoff && UiHelpers.isNearlyIdentical(rawLevel, rawTarget) && transferInteractive) {
                battery = false;
                phase = RingPhase.PATH_TO_LOWER_LEFT;
                phaseStart = now;
                restoreFraction = 0f;
                restoreAlpha = 0f;
                advance(now);
            } else {
                phase = RingPhase.WAITING_FOR_HANDOFF;
            }
        }
    }
}
