/*
 * Iterates MapNode chains starting from a holder's first node and stepping through each node's
 * before link, while reacting to listener events so a node it points at can leave without breaking
 * the walk. atHead means the next call to next returns sentinel.first, otherwise it returns the
 * current node's predecessor.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedMapNodeIterator extends EventListener implements Iterator {
    public MapNode currentNode;
    public boolean atHead;
    public NodeHolder sentinel;

    @Override
    public final void onEvent(MapNode node) {
        MapNode current = currentNode;
        if ((node == current)) {
            MapNode after = current.after;
            currentNode = after;
            atHead = (after == null);
        }
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        if (atHead) {
            return sentinel.first != null;
        } else {
            result = (currentNode != null && currentNode.before != null);
        }
        return result;
    }

    @Override
    public final Object next() {
        MapNode current;
        if (atHead) {
            atHead = false;
            current = sentinel.first;
        } else {
            MapNode current2 = currentNode;
            if ((current2 != null)) {
                current = current2.before;
            } else {
                current = null;
            }
        }
        currentNode = current;
        return current;
    }
}
