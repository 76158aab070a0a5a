package unnamed;

/**
 * A node that takes part in traversals among nodes of the same kind; getContent is the key that
 * marks them as the same kind.
 */
public interface NodeProvider {
    Object getContent();
}
