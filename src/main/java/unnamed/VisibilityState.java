package unnamed;

/**
 * Visibility of a status icon in the host's container. VisibilitySwitchTable is sized for four
 * constants, so UNKNOWN stands as the fourth.
 */
public enum VisibilityState {
    VISIBLE,
    Hidden,
    UNAVAILABLE,
    UNKNOWN
}
