package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * Double-ended queue in a circular array: element i sits at elements[wrapIndex(head + i)].
 */
public final class RingDeque {
    public Object[] elements = new Object[10];
    public int head;
    public int size;

    public int count() {
        return this.size;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public int wrapIndex(int index) {
        return index >= this.elements.length ? index - this.elements.length : index;
    }

    public void addLast(Object element) {
        if (this.size == this.elements.length) {
            Object[] grown = new Object[this.elements.length * 2];
            for (int i = 0; i < this.size; i++) {
                grown[i] = this.elements[wrapIndex(this.head + i)];
            }
            this.elements = grown;
            this.head = 0;
        }
        this.elements[wrapIndex(this.head + this.size)] = element;
        this.size++;
    }

    public Object last() {
        if (this.size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return this.elements[wrapIndex(this.head + this.size - 1)];
    }

    public Object removeLast() {
        Object element = last();
        this.elements[wrapIndex(this.head + this.size - 1)] = null;
        this.size--;
        return element;
    }

    @Override
    public String toString() {
        Object[] items = new Object[this.size];
        for (int i = 0; i < this.size; i++) {
            items[i] = this.elements[wrapIndex(this.head + i)];
        }
        return Arrays.toString(items);
    }
}
