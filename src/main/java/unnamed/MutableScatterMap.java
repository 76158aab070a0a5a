package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash map. Slot i holds keys[i] and values[i]; byte i of metadata tells its
 * state: 0x00 to 0x7F a full slot (the low 7 bits of the key's hash), 0x80 empty, 0xFE deleted,
 * and 0xFF at index capacity marks the end. A walk over metadata that visits the bytes below 0x80
 * visits every entry.
 */
public class MutableScatterMap {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int capacity;
    public int size;
    private int used;

    public MutableScatterMap() {
        this(6);
    }

    public MutableScatterMap(int initialCapacity) {
        int capacity = 7;
        while (capacity * 7 / 8 < initialCapacity) {
            capacity = capacity * 2 + 1;
        }
        init(capacity);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.metadata = new long[(capacity + 15) / 8];
        Arrays.fill(this.metadata, 0x8080808080808080L);
        writeMeta(capacity, SENTINEL);
        this.size = 0;
        this.used = 0;
    }

    private long readMeta(int index) {
        return (this.metadata[index >> 3] >> ((index & 7) << 3)) & 0xFFL;
    }

    private void writeMeta(int index, long value) {
        int shift = (index & 7) << 3;
        int word = index >> 3;
        this.metadata[word] = (this.metadata[word] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode() * -862048943;
        return h ^ (h << 16);
    }

    /**
     * Slot of key, or -1.
     */
    public final int findKeyIndex(Object key) {
        int h = hash(key);
        long h2 = h & 0x7F;
        int index = (h >>> 7) % this.capacity;
        for (int probes = 0; probes < this.capacity; probes++) {
            long meta = readMeta(index);
            if (meta == EMPTY) {
                return -1;
            }
            if (meta == h2 && Comparisons.areEqual(this.keys[index], key)) {
                return index;
            }
            index = (index + 1) % this.capacity;
        }
        return -1;
    }

    public final Object get(Object key) {
        int index = findKeyIndex(key);
        return index < 0 ? null : this.values[index];
    }

    public final boolean containsKey(Object key) {
        return findKeyIndex(key) >= 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Stores value under key; returns the value it replaced, or null.
     */
    public final Object put(Object key, Object value) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            Object previous = this.values[index];
            this.values[index] = value;
            return previous;
        }
        if (this.used >= this.capacity * 7 / 8) {
            resize(this.capacity * 2 + 1);
        }
        int h = hash(key);
        index = (h >>> 7) % this.capacity;
        while (readMeta(index) < EMPTY) {
            index = (index + 1) % this.capacity;
        }
        if (readMeta(index) == EMPTY) {
            this.used++;
        }
        writeMeta(index, h & 0x7F);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
        return null;
    }

    private void resize(int newCapacity) {
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int oldCapacity = this.capacity;
        long[] oldMetadata = this.metadata;
        init(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            if (((oldMetadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < EMPTY) {
                put(oldKeys[i], oldValues[i]);
            }
        }
    }

    public final Object remove(Object key) {
        int index = findKeyIndex(key);
        return index < 0 ? null : removeValueAt(index);
    }

    /**
     * Empties slot index and returns the value it held.
     */
    public final Object removeValueAt(int index) {
        Object previous = this.values[index];
        writeMeta(index, DELETED);
        this.keys[index] = null;
        this.values[index] = null;
        this.size--;
        return previous;
    }

    public final Object removeAt(int index) {
        return removeValueAt(index);
    }

    public final void clear() {
        init(this.capacity);
    }
}
