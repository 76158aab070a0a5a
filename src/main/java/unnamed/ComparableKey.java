package unnamed;

/**
 * Version of the colour spec; later versions sort higher, and a colour extended for a version
 * applies from that version on.
 */
public enum ComparableKey {
    SPEC_2021,
    SPEC_2025,
    SPEC_2026
}
