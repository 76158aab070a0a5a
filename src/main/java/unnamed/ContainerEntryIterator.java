/*
 * Walks a container by index and returns itself from next, so each step doubles as the current
 * Map.Entry. Key, value, replacement and removal go through the container's g, k, j and i calls at
 * index. entryValid gates every entry read: before next, or after remove, these calls log a
 * warning and return false, null or 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over the entries of a container that also serves as the current Map.Entry.
 */
public final class ContainerEntryIterator implements Iterator, Map.Entry {
    public IndexedEntryContainer container;

    /**
     * Current index within the container.
     */
    public int index;

    /**
     * Index at which the iteration ends.
     */
    public int size;

    /**
     * Whether the current entry may be read or changed.
     */
    public boolean entryValid;

    /**
     * @see Map.Entry#equals
     */
    public boolean equals(Object obj) {
        if (entryValid) {
            if (obj instanceof Map.Entry) {
                Map.Entry that = (Map.Entry) obj;

                return Comparisons.equal(that.getKey(), container.g(index))
                        && Comparisons.equal(that.getValue(), container.k(index));
            } else {
                return false;
            }
        } else {
            CoroutineLog.warn("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    /**
     * @see Map.Entry#getKey
     */
    public Object getKey() {
        if (entryValid) {
            return container.g(index);
        } else {
            CoroutineLog.warn("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    /**
     * @see Map.Entry#getValue
     */
    public Object getValue() {
        if (entryValid) {
            return container.k(index);
        } else {
            CoroutineLog.warn("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    /**
     * @see Iterator#hasNext
     */
    @Override
    public boolean hasNext() {
        return index < size;
    }

    /**
     * @see Map.Entry#hashCode
     */
    @Override
    public int hashCode() {
        if (entryValid) {
            Object key = container.g(index);
            Object value = container.k(index);

            // Combines the key and value hashes with XOR, a null counting as 0, as Map.Entry
            // specifies.
            return (key == null ? 0 : key.hashCode())
                    ^ (value == null ? 0 : value.hashCode());
        } else {
            CoroutineLog.warn("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    /**
     * @see Iterator#next
     */
    @Override
    public Object next() {
        if (hasNext()) {
            // index advances before the entry is exposed, so with index -1 and size 2 the entries
            // read are at 0, 1 and 2.
            ++index;
            entryValid = true;
            return this;
        } else {
            // Past the end this reports through failNoNext and yields null without moving index.
            CoroutineLog.failNoNext();
            return null;
        }
    }

    @Override
    public void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        }

        container.i(index);
        // Stepping index and size back after container.i makes the next call land on the same
        // index again. Clearing entryValid makes a second remove throw until next is called.
        --index;
        --size;
        entryValid = false;
    }

    /**
     * @see Map.Entry#setValue
     */
    @SuppressWarnings("unchecked")
    public Object setValue(Object object) {
        if (entryValid) {
            return container.j(index, object);
        } else {
            CoroutineLog.warn("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    /**
     * @see Object#toString
     */
    public String toString() {
        // Built from getKey and getValue, so an invalid entry logs two warnings and reads
        // null=null.
        return getKey() + "=" + getValue();
    }
}
