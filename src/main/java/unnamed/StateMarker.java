package unnamed;

/**
 * An object with no state of its own, used for its identity: a lock or a marker.
 */
public final class StateMarker {
}
