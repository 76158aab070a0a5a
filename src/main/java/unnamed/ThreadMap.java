package unnamed;

import java.util.Arrays;

/**
 * Immutable map from thread id to value, keys sorted ascending. Values may be cleared in place;
 * newWith makes a copy that drops cleared entries and sets key to value.
 */
public final class ThreadMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Index of key, or a negative number when absent.
     */
    public int find(long key) {
        int low = 0;
        int high = this.size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = this.keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public ThreadMap newWith(long key, Object value) {
        long[] newKeys = new long[this.size + 1];
        Object[] newValues = new Object[this.size + 1];
        int count = 0;
        boolean placed = false;
        for (int i = 0; i < this.size; i++) {
            if (!placed && this.keys[i] > key) {
                newKeys[count] = key;
                newValues[count++] = value;
                placed = true;
            }
            if (this.values[i] != null && this.keys[i] != key) {
                newKeys[count] = this.keys[i];
                newValues[count++] = this.values[i];
            }
        }
        if (!placed) {
            newKeys[count] = key;
            newValues[count++] = value;
        }
        return new ThreadMap(count, Arrays.copyOf(newKeys, count), Arrays.copyOf(newValues, count));
    }
}
