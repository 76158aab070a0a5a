package unnamed;

/**
 * Node of a hash trie. bitmap marks the hash segments stored as entries: buffer starts with a
 * key and a value for each of them, and ends with the child nodes of the segments in nodeMap,
 * in reverse order.
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, 0, new Object[0]);
    public final int bitmap;
    public final int nodeMap;
    public final Object[] buffer;

    public TrieNode(int bitmap, int nodeMap, Object[] buffer) {
        this.bitmap = bitmap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }
}
