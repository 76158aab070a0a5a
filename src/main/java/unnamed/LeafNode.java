package unnamed;

/**
 * A node reference that has no children of its own.
 */
public interface LeafNode {
}
