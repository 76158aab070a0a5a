package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Map kept in two parallel arrays in insertion order: entry i is keyAt(i) to valueAt(i), for i
 * below count.
 */
public final class IndexedMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int count;

    public int indexOfKey(Object key) {
        for (int i = 0; i < this.count; i++) {
            if (Comparisons.areEqual(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsAllKeys(Collection keys) {
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            if (!containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public Object keyAt(int index) {
        return this.keys[index];
    }

    public Object valueAt(int index) {
        return this.values[index];
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.values[index];
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object previous = this.values[index];
            this.values[index] = value;
            return previous;
        }
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        this.count++;
        return null;
    }

    public Object removeAt(int index) {
        Object previous = this.values[index];
        int moved = this.count - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.count--;
        this.keys[this.count] = null;
        this.values[this.count] = null;
        return previous;
    }

    public Object removeKey(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : removeAt(index);
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    public void clear() {
        Arrays.fill(this.keys, 0, this.count, null);
        Arrays.fill(this.values, 0, this.count, null);
        this.count = 0;
    }
}
