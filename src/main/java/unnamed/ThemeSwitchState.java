package unnamed;

/**
 * State of the animated theme switch: the theme shown (current), the one switched to (target
 * point), the running phase and the touch offset the reveal starts from.
 */
public final class ThemeSwitchState {
    public StateHolder current = UtilityHelpers.stateOf(SwitchTarget.LIGHT);
    public StateHolder phase = UtilityHelpers.stateOf(SwitchPhase.IDLE);
    public StateHolder offset = UtilityHelpers.stateOf(SwitchProgress.NONE);
    public StateHolder target = UtilityHelpers.stateOf(SwitchProgress.NONE);
}
