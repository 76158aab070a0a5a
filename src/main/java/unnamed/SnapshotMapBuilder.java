package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Builder of a persistent hash map kept as a trie of TrieNodes: each level takes 5 bits of the key
 * hash; a node holds its entries as key/value pairs from the front and its child nodes from the
 * back, and below 30 bits of shift a collision node holds plain key/value pairs. put makes new
 * nodes along the path, and each put adds one to modCount.
 */
public final class SnapshotMapBuilder {
    public TrieNode root = TrieNode.EMPTY;
    public int modCount;
    private Object previous;

    public final boolean containsKey(Object key) {
        int hash = Objects.hashCode(key);
        TrieNode node = this.root;
        for (int shift = 0; ; shift += 5) {
            Object[] buffer = node.buffer;
            if (shift > 30) {
                for (int i = 0; i < buffer.length; i += 2) {
                    if (Objects.equals(buffer[i], key)) {
                        return true;
                    }
                }
                return false;
            }
            int mask = 1 << ((hash >> shift) & 31);
            if ((node.bitmap & mask) != 0) {
                return Objects.equals(buffer[2 * Integer.bitCount(node.bitmap & (mask - 1))], key);
            }
            if ((node.nodeMap & mask) == 0) {
                return false;
            }
            node = (TrieNode) buffer[buffer.length - 1 - Integer.bitCount(node.nodeMap & (mask - 1))];
        }
    }

    /** Maps key to value; answers the value it had, or null. */
    public final Object put(Object key, Object value) {
        this.root = put(this.root, Objects.hashCode(key), key, value, 0);
        this.modCount++;
        return this.previous;
    }

    private TrieNode put(TrieNode node, int hash, Object key, Object value, int shift) {
        Object[] buffer = node.buffer;
        this.previous = null;
        if (shift > 30) {
            for (int i = 0; i < buffer.length; i += 2) {
                if (Objects.equals(buffer[i], key)) {
                    return replace(node, i + 1, value);
                }
            }
            Object[] grown = Arrays.copyOf(buffer, buffer.length + 2);
            grown[buffer.length] = key;
            grown[buffer.length + 1] = value;
            return new TrieNode(0, 0, grown);
        }
        int mask = 1 << ((hash >> shift) & 31);
        if ((node.bitmap & mask) != 0) {
            int index = 2 * Integer.bitCount(node.bitmap & (mask - 1));
            Object otherKey = buffer[index];
            if (Objects.equals(otherKey, key)) {
                return replace(node, index + 1, value);
            }
            // Two keys share this position: both move into a new child node one level down.
            TrieNode child = put(put(TrieNode.EMPTY, Objects.hashCode(otherKey), otherKey, buffer[index + 1], shift + 5), hash, key, value, shift + 5);
            int entriesEnd = 2 * Integer.bitCount(node.bitmap);
            int children = buffer.length - entriesEnd;
            int childIndex = Integer.bitCount(node.nodeMap & (mask - 1));
            Object[] moved = new Object[buffer.length - 1];
            System.arraycopy(buffer, 0, moved, 0, index);
            System.arraycopy(buffer, index + 2, moved, index, entriesEnd - index - 2);
            for (int j = 0; j < children; j++) {
                moved[moved.length - 1 - (j < childIndex ? j : j + 1)] = buffer[buffer.length - 1 - j];
            }
            moved[moved.length - 1 - childIndex] = child;
            return new TrieNode(node.bitmap ^ mask, node.nodeMap | mask, moved);
        }
        if ((node.nodeMap & mask) != 0) {
            int position = buffer.length - 1 - Integer.bitCount(node.nodeMap & (mask - 1));
            Object[] copy = buffer.clone();
            copy[position] = put((TrieNode) buffer[position], hash, key, value, shift + 5);
            return new TrieNode(node.bitmap, node.nodeMap, copy);
        }
        int index = 2 * Integer.bitCount(node.bitmap & (mask - 1));
        Object[] grown = new Object[buffer.length + 2];
        System.arraycopy(buffer, 0, grown, 0, index);
        grown[index] = key;
        grown[index + 1] = value;
        System.arraycopy(buffer, index, grown, index + 2, buffer.length - index);
        return new TrieNode(node.bitmap | mask, node.nodeMap, grown);
    }

    private TrieNode replace(TrieNode node, int valueIndex, Object value) {
        this.previous = node.buffer[valueIndex];
        Object[] copy = node.buffer.clone();
        copy[valueIndex] = value;
        return new TrieNode(node.bitmap, node.nodeMap, copy);
    }
}
