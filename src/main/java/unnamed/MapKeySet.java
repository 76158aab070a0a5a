/*
 * Presents the keys of an IndexedMap as a java.util.Set view: reads and removals go straight to
 * the map, so changes show on both sides, while adding keys throws UnsupportedOperationException.
 * The map field must be set before any call. Size comes from the map's count, and keys are reached
 * by index through keyAt. Equality and hashing follow the Set contract of same elements and a sum
 * of element hashes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public IndexedMap map;

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object e) {
        return this.map.containsKey(e);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object object) {
        IndexedMap indexedMap = this.map;
        // Another Set is equal when it has the same size and every element is a key; a
        // ClassCastException or NullPointerException from the lookup counts as not equal rather
        // than escaping.
        if (this != object) {
            if (!(object instanceof Set)) {
                return false;
            }
            Set set = (Set) object;
            try {
                int count = indexedMap.count;
                if (count != set.size() || !indexedMap.containsAllKeys(set)) {
                    return false;
                }
            } catch (ClassCastException | NullPointerException ignored) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        IndexedMap indexedMap = this.map;
        int hash = 0;
        for (int index = indexedMap.count - 1; index >= 0; index--) {
            Object key = indexedMap.keyAt(index);
            // Null keys add 0, so the result is the sum of key hashes as the Set contract
            // requires.
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedMapIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object e) {
        IndexedMap indexedMap = this.map;
        int index = indexedMap.indexOfKey(e);
        if (index < 0) {
            return false;
        }
        indexedMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int count = indexedMap.count;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            indexedMap.removeKey(it.next());
        }
        // Counts before and after are compared, so true means at least one key was removed.
        return count != indexedMap.count;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int count = indexedMap.count;
        // Walks from the end, so if removeAt shifts later entries down, those entries have already
        // been checked and none is skipped.
        for (int index = count - 1; index >= 0; index--) {
            if (!collection.contains(indexedMap.keyAt(index))) {
                indexedMap.removeAt(index);
            }
        }
        return count != indexedMap.count;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        IndexedMap indexedMap = this.map;
        int count = indexedMap.count;
        if (array.length < count) {
            // A too-small array is replaced by a new one of the same component type and exact
            // length.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            array[index] = indexedMap.keyAt(index);
        }
        int length = array.length;
        // A larger array gets null in the slot after the last key, as Collection.toArray
        // specifies; later slots are left as they were.
        if (length > count) {
            array[count] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        IndexedMap indexedMap = this.map;
        int count = indexedMap.count;
        Object[] keys = new Object[count];
        for (int index = 0; index < count; index++) {
            keys[index] = indexedMap.keyAt(index);
        }
        return keys;
    }
}
