package unnamed;

/**
 * Where composition locals are read from: the composition-local map a node was given.
 */
public interface LocalScope {
}
