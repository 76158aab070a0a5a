package unnamed;

import java.util.Arrays;

/**
 * A growable list of objects: a holds the items, b how many there are, and c the list view made
 * for it on first request.
 */
public final class GrowableObjectList {
    public Object[] a = new Object[16];
    public int b;
    public ObjectListView c;

    /** Appends item. */
    public final void a(Object item) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = item;
    }

    public final boolean i() {
        return b == 0;
    }

    /** Removes and returns the item at index. */
    public final Object l(int index) {
        Object item = a[index];
        System.arraycopy(a, index + 1, a, index, b - index - 1);
        a[--b] = null;
        return item;
    }
}
