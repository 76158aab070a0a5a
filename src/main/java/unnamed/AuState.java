package unnamed;

/**
 * The phase of a shared enter/exit group: idle; mutating (following its own values), possibly
 * waiting to or catching up with the transition; or handing off to the transition.
 */
public enum AuState {
    Idle,
    Mutating,
    MutatingPendingCatchUp,
    MutatingCatchingUp,
    Handoff
}
