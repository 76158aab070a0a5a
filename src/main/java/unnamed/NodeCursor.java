package unnamed;

/**
 * One level of a trie walk: the node's buffer, how many of its slots hold key-value pairs, and the
 * position in them. next gives the key at the position and steps to the next pair.
 */
public class NodeCursor {
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int size;
    public int index;

    public final void reset(Object[] buffer, int size, int index) {
        this.buffer = buffer;
        this.size = size;
        this.index = index;
    }

    public Object next() {
        Object key = buffer[index];
        index += 2;
        return key;
    }
}
