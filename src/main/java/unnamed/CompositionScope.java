package unnamed;

/**
 * A type that callers only name and hand on.
 */
public interface CompositionScope {
}
