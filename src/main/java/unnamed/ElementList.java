package unnamed;

import java.util.Arrays;

/** A growable list over an object array, read directly through elements and size. */
public final class ElementList {
    public Object[] elements;
    public int size;

    public ElementList(int capacity) {
        elements = new Object[Math.max(capacity, 1)];
    }

    public final void add(Object element) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = element;
    }

    public final void clear() {
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
