package unnamed;

/**
 * Another name of the composition-local map; CompositionLocalMap is the one implementation.
 */
public interface LocalsMap {
}
