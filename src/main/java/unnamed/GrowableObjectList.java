package unnamed;

import java.util.Arrays;

/**
 * A growable list of objects, with the list view made for it on first request.
 */
public final class GrowableObjectList {
    public Object[] content = new Object[16];
    public int size;
    public ObjectListView listView;

    /** Appends item. */
    public final void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    /** Removes and returns the item at index. */
    public final Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
