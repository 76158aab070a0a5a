package unnamed;

/** Phases of the ring's morph, in the order AnimationStateMachine.advance switches on. */
public enum RingPhase {
    NORMAL_RING,
    BATTERY_SHAPE,
    WAITING_FOR_HANDOFF,
    PATH_TO_LOWER_LEFT,
    REAL_BATTERY_RESTORE
}
