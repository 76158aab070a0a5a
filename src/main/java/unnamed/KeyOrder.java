package unnamed;

/** Slot ids in composition order; a released id is taken out. */
public final class KeyOrder {
    public Object[] items = new Object[16];
    public int size;

    public final int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(items[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Takes key out; true when it was there, so its slot is to be disposed. */
    public final boolean release(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return false;
        }
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return true;
    }
}
