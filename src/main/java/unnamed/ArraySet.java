/*
 * Stores a set of arbitrary objects in two parallel arrays, one holding each element's hash code
 * and one the element itself, with live entries in the first size slots. Lookups go through
 * ElementOps.findIndex with the element's hash (0 for null), which returns the slot of a match or,
 * when absent, the bitwise complement of the slot where the element belongs. add and removeAt
 * shift the tail of both arrays together so a hash and its element always share an index. Capacity
 * grows by about half when full and shrinks when removal leaves it under a third used; add, addAll
 * and removeAt snapshot size first and throw ConcurrentModificationException if it changed before
 * they commit.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableSetMarker, ExtendedScope {

    /**
     * Number of live entries; slots at or beyond this index in hashes and values are spare
     * capacity.
     */
    public int size;
    /**
     * Parallel to values: hashes[i] is the hash stored for values[i], with 0 for null, and the two
     * arrays always have the same length.
     */
    public int[] hashes = ComposeHelpers.emptyIntArray;
    public Object[] values = ComposeHelpers.emptyObjectArray;

    /**
     * Removes the entry at index from both arrays and returns the element, shrinking or shifting
     * in place as needed; index must be below size.
     */
    public final Object removeAt(int index) {
        int cachedSize = this.size;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        // Removing the only entry just drops back to the shared empty arrays.
        if (cachedSize <= 1) {
            clear();
            return removed;
        }
        int newSize = cachedSize - 1;
        int[] oldHashes = this.hashes;
        int n = 8;
        // Shrinks only when capacity exceeds 8 and fewer than a third of slots were in use. The
        // new capacity is 8, or one and a half times the old size when that exceeds 8: capacity 30
        // with size 9 gives 9 + 4 = 13 slots for the 8 survivors.
        if (oldHashes.length > 8 && cachedSize < oldHashes.length / 3) {
            // Shrink the backing arrays when they are mostly empty
            if (cachedSize > 8) {
                n = cachedSize + (cachedSize >> 1);
            }
            int[] h = this.hashes = new int[n];
            this.values = new Object[n];
            // Entries before the removed slot are copied unchanged into the new arrays.
            if (index > 0) {
                ArrayUtilsKt.copyIntsWithDefaults(oldHashes, h, 0, index, 6);
                ArrayUtilsKt.copyObjectsWithDefaults(oldValues, this.values, 0, index, 6);
            }
            // Entries after the removed slot move down by one, from index + 1 up to the old size,
            // landing at index.
            if (index < newSize) {
                int from = index + 1;
                ArrayUtilsKt.copyInts(oldHashes, this.hashes, index, from, cachedSize);
                ArrayUtilsKt.copyObjects(oldValues, this.values, index, from, cachedSize);
            }
        } else {
            // Without reallocation the tail slides left by one inside the existing arrays.
            if (index < newSize) {
                int from = index + 1;
                ArrayUtilsKt.copyInts(oldHashes, oldHashes, index, from, cachedSize);
                Object[] v = this.values;
                ArrayUtilsKt.copyObjects(v, v, index, from, cachedSize);
            }
            // The now unused last value slot is nulled so the array does not keep the removed or
            // shifted element reachable.
            this.values[newSize] = null;
        }
        // Size is checked against the snapshot before committing, so a concurrent change surfaces
        // as an exception instead of a corrupt count.
        if (cachedSize != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = newSize;
        return removed;
    }

    @Override
    public final boolean add(Object elem) {
        int cachedSize = size;
        int hash;
        int index;
        // Null is looked up and stored with hash 0, the same value hashCode and contains use for
        // it.
        if (elem == null) {
            index = ElementOps.findIndex(this, null, 0);
            hash = 0;
        } else {
            hash = elem.hashCode();
            index = ElementOps.findIndex(this, elem, hash);
        }
        if (index >= 0) {
            return false;
        }
        // A negative result encodes the insertion point
        index = ~index;
        int[] ohashes = this.hashes;
        // Growth when full: 0 to 3 entries give capacity 4, 4 to 7 give 8, and 8 or more give size
        // plus half, so 8 becomes 12 and 12 becomes 18.
        if (cachedSize >= ohashes.length) {
            int n = 8;
            if (cachedSize >= 8) {
                n = (cachedSize >> 1) + cachedSize;
            } else if (cachedSize < 4) {
                n = 4;
            }
            Object[] ovalues = this.values;
            int[] h = new int[n];
            hashes = h;
            values = new Object[n];
            // The check runs after the new arrays are assigned but before the old contents are
            // copied in.
            if (cachedSize != size) {
                throw new ConcurrentModificationException();
            }
            if (h.length != 0) {
                ArrayUtilsKt.copyIntsWithDefaults(ohashes, h, 0, ohashes.length, 6);
                ArrayUtilsKt.copyObjectsWithDefaults(ovalues, values, 0, ovalues.length, 6);
            }
        }

        // When inserting before the end, entries from index up to the old size move right by one
        // to open the slot.
        if (index < cachedSize) {
            int[] h = hashes;
            int to = index + 1;
            ArrayUtilsKt.copyInts(h, h, to, index, cachedSize);
            Object[] e = values;
            ArrayUtilsKt.copyObjects(e, e, to, index, cachedSize);
        }

        int currentSize = size;
        // The element is written only if size is unchanged and the slot fits, otherwise the
        // fall-through throws ConcurrentModificationException.
        if (cachedSize == currentSize) {
            int[] h = hashes;
            if (index < h.length) {
                h[index] = hash;
                values[index] = elem;
                size = currentSize + 1;
                return true;
            }
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        int required = size + elements.size();
        int cachedSize = size;
        int[] h = hashes;
        // Pre-sizes both arrays to exactly size plus the incoming count, so the loop below does
        // not trigger repeated growth; the estimate counts duplicates, so capacity can be larger
        // than needed.
        if (h.length < required) {
            Object[] ovalues = values;
            int[] nh = new int[required];
            hashes = nh;
            values = new Object[required];
            if (cachedSize > 0) {
                ArrayUtilsKt.copyIntsWithDefaults(h, nh, 0, cachedSize, 6);
                ArrayUtilsKt.copyObjectsWithDefaults(ovalues, values, 0, size, 6);
            }
        }
        if (size != cachedSize) {
            throw new ConcurrentModificationException();
        }
        boolean result = false;
        for (Object o : elements) {
            result |= add(o);
        }
        return result;
    }

    @Override
    public final void clear() {
        int cachedSize = size;
        if (cachedSize != 0) {
            hashes = ComposeHelpers.emptyIntArray;
            values = ComposeHelpers.emptyObjectArray;
            cachedSize = 0;
            size = 0;
        }
        if (cachedSize != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object element) {
        return (element == null ? ElementOps.findIndex(this, null, 0) : ElementOps.findIndex(this, element, element.hashCode())) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            if (size != ((Set) other).size()) {
                return false;
            }
            // Some sets reject nulls or foreign types in contains by throwing; those cases count
            // as not equal.
            try {
                int curSize = this.size;
                for (int index = 0; index < curSize; index++) {
                    Object value = this.values[index];
                    if (!((Set) other).contains(value)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException err) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] hashes = this.hashes;
        int result = 0;
        int cachedSize = size;
        for (int index = 0; index < cachedSize; index += 1) {
            result += hashes[index];
        }

        return result;
    }

    @Override
    public final boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = ElementOps.findIndex(this, null, 0);
        } else {
            index = ElementOps.findIndex(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean changed = false;
        int index = size - 1;
        while (-1 < index) {
            Object e = values[index];
            if (!CollectionUtils.contains((Iterable) elements, e)) {
                removeAt(index);
                changed = true;
            }
            index--;
        }
        return changed;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object[] toArray(Object[] arr) {
        int sourceLength = size;
        if (arr.length < sourceLength) {
            arr = (Object[]) Array.newInstance(arr.getClass().getComponentType(), sourceLength);
        } else if (arr.length > sourceLength) {
            arr[sourceLength] = null;
        }
        ArrayUtilsKt.copyObjects(values, arr, 0, 0, size);
        return arr;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        } else {
            // Preallocates about 14 characters per element to limit buffer growth.
            StringBuilder sb = new StringBuilder(size * 14);
            sb.append('{');
            int cachedSize = size;
            int index = 0;
            while (index < cachedSize) {
                if (index > 0) {
                    sb.append(", ");
                }
                Object e = values[index];
                // A set that contains itself prints a placeholder for that entry instead of
                // recursing into its own toString.
                if (e != this) {
                    sb.append(e);
                } else {
                    sb.append("(this Set)");
                }
                index++;
            }
            return sb.append('}').toString();
        }
    }

    @Override
    public final Object[] toArray() {
        return ArrayUtilsKt.copyOfRange(values, 0, size);
    }

}
