package unnamed;

/**
 * Map kept in slot arrays in insertion order: slots 0 until length were used, presence[i] is
 * negative once slot i was removed, and modCount counts structural changes for iterators.
 */
public final class ArrayBackedMap {
    public Object[] keys;
    public Object[] values;
    public int[] presence;
    public int length;
    public int size;
    public int modCount;
    public boolean readOnly;

    public ArrayBackedMap(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.presence = new int[capacity];
    }

    public void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeAt(int index) {
        this.keys[index] = null;
        this.values[index] = null;
        this.presence[index] = -1;
        this.size--;
        this.modCount++;
    }
}
