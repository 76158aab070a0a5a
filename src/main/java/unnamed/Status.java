package unnamed;

/**
 * State of a capability in Compatibility.
 */
public enum Status {
    AVAILABLE,
    UNAVAILABLE
}
