package unnamed;

/**
 * Marks a set that can be changed.
 */
public interface MutableSetMarker {
}
