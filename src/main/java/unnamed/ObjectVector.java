package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Growable array: content holds the elements in slots 0 until size, and doubles when full.
 */
public class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector() {
        this(new Object[16]);
    }

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    private void ensureCapacity(int capacity) {
        if (capacity > this.content.length) {
            this.content = Arrays.copyOf(this.content, Math.max(capacity, this.content.length * 2));
        }
    }

    public final void add(Object element) {
        ensureCapacity(this.size + 1);
        this.content[this.size++] = element;
    }

    public final void addAll(int index, List elements) {
        int count = elements.size();
        if (count == 0) {
            return;
        }
        ensureCapacity(this.size + count);
        System.arraycopy(this.content, index, this.content, index + count, this.size - index);
        for (int i = 0; i < count; i++) {
            this.content[index + i] = elements.get(i);
        }
        this.size += count;
    }

    public final Object get(int index) {
        return this.content[index];
    }

    public final Object removeAt(int index) {
        Object removed = this.content[index];
        int last = this.size - 1;
        System.arraycopy(this.content, index + 1, this.content, index, last - index);
        this.content[last] = null;
        this.size = last;
        return removed;
    }

    public final boolean remove(Object element) {
        for (int i = 0; i < this.size; i++) {
            if (Comparisons.areEqual(this.content[i], element)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    public final void clear() {
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }
}
