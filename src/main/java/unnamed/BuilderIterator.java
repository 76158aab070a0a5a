package unnamed;

/**
 * Position of an iterator over a map builder's hash trie: path[0..pathLastIndex] leads from the
 * root to the current key. expectedModCount is the builder's modCount the iterator agrees with.
 */
public final class BuilderIterator {
    public SnapshotMapBuilder builder;
    public PathNode[] path;
    public int pathLastIndex;
    public boolean hasCurrent;
    public int expectedModCount;

    /**
     * Points path at key, whose hash is keyHash, below node at depth pathIndex. Each level takes
     * 5 bits of the hash; below 30 bits of shift the node is a collision node searched by key.
     */
    public void resetPath(int keyHash, TrieNode node, Object key, int pathIndex) {
        int shift = pathIndex * 5;
        PathNode level = this.path[pathIndex];
        level.buffer = node.buffer;
        if (shift > 30) {
            int index = 0;
            while (index < node.buffer.length && !Comparisons.areEqual(node.buffer[index], key)) {
                index += 2;
            }
            level.index = index;
            this.pathLastIndex = pathIndex;
            return;
        }
        int positionMask = 1 << ((keyHash >> shift) & 31);
        if ((node.bitmap & positionMask) != 0) {
            level.index = 2 * Integer.bitCount(node.bitmap & (positionMask - 1));
            this.pathLastIndex = pathIndex;
            return;
        }
        int nodeIndex = node.buffer.length - 1 - Integer.bitCount(node.nodeMap & (positionMask - 1));
        level.index = nodeIndex;
        resetPath(keyHash, (TrieNode) node.buffer[nodeIndex], key, pathIndex + 1);
    }
}
