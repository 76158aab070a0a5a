package unnamed;

/**
 * Phase of the animated theme switch: idle, or revealing the new theme.
 */
public enum SwitchPhase {
    IDLE,
    REVEALING
}
