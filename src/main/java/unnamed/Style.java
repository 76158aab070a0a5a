package unnamed;

/**
 * Arrangement of the battery and signal icons, in the order the style picker lists them.
 */
public enum Style {
    LAYERED,
    GROUPED,
    CAPSULE,
    DUO
}
