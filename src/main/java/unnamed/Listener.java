package unnamed;

/**
 * Marks an object subscribed to a source of events.
 */
public interface Listener {
}
