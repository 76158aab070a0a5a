/*
 * Walks a trie depth-first through a stack of NodeCursor objects, one per level, and yields
 * entries from the cursor at currentDepth. The constructor points level 0 at the root's entry
 * region and calls advance, which finds the next level with entries or clears hasMore. next
 * returns the current element and advances again; remove is unsupported.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, ImmutableMarker {
    public int currentDepth;
    public final NodeCursor[] path;
    public boolean hasMore;

    public TrieIterator(TrieNode node, NodeCursor[] path) {
        this.path = path;
        this.hasMore = true;
        // The first bitCount(bitmap)*2 buffer slots form the entry region; seekLeaf reads the
        // slots after it as child TrieNodes.
        path[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
        this.currentDepth = 0;
        this.advance();
    }

    public final void advance() {
        int n = this.currentDepth;
        NodeCursor[] path = this.path;
        if (path[n].index < path[n].size) {
            return;
        }
        // At each level it seeks a child subtree with entries, stepping past one slot and retrying
        // once if that fails. Failing that, it moves the parent past this child, empties this
        // cursor and climbs. Climbing above level 0 ends iteration.
        while (n > -1) {
            int n2 = this.seekLeaf(n);
            if (n2 == -1) {
                NodeCursor cursor = path[n];
                int position = cursor.index;
                Object[] buffer = cursor.buffer;
                if (position < buffer.length) {
                    cursor.index = position + 1;
                    n2 = this.seekLeaf(n);
                }
            }
            if (n2 != -1) {
                this.currentDepth = n2;
                return;
            }
            if (n > 0) {
                NodeCursor parent = path[n - 1];
                parent.index = parent.index + 1;
            }
            path[n].reset(TrieNode.EMPTY.buffer, 0, 0);
            --n;
        }
        this.hasMore = false;
    }

    /**
     * Returns the depth of the first cursor with entries left, resetting each deeper cursor while
     * descending through children, or -1 when no child sits at the index.
     */
    public final int seekLeaf(int n) {
        NodeCursor[] path = this.path;
        NodeCursor cursor = path[n];
        int position = cursor.index;
        if (position < cursor.size) {
            return n;
        }
        Object[] buffer = cursor.buffer;
        if (position < buffer.length) {
            TrieNode node = (TrieNode) buffer[position];
            if (n == 6) {
                // At depth 6 every slot of the node's buffer is an entry.
                Object[] nodeBuffer = node.buffer;
                path[n + 1].reset(nodeBuffer, nodeBuffer.length, 0);
            } else {
                path[n + 1].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0);
            }
            return this.seekLeaf(n + 1);
        }
        return -1;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (this.hasMore) {
            Object object = this.path[this.currentDepth].next();
            this.advance();
            return object;
        }
        CoroutineLog.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
