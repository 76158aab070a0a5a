package unnamed;

/**
 * A type that callers only keep in a field and hand on.
 */
public interface StateCollector {
}
