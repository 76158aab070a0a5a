package unnamed;

/**
 * Another name of a composition local's key; LocalKey is the one implementation.
 */
public interface CompositionLocalKey {
}
