package unnamed;

/** Whether a popup window takes the secure flag: Inherit follows the window it stands on. */
public enum FlagPolicy {
    Inherit
}
