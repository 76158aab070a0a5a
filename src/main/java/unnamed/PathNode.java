package unnamed;

/**
 * A trie level on the path of a map builder's iterator.
 */
public final class PathNode extends NodeCursor {
}
