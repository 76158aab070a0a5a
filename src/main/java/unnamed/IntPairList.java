package unnamed;

import java.util.Arrays;

/**
 * Growable list of ints: content holds size values.
 */
public final class IntPairList {
    public int[] content = new int[16];
    public int size;

    public void add(int value) {
        if (this.size == this.content.length) {
            this.content = Arrays.copyOf(this.content, this.size * 2);
        }
        this.content[this.size++] = value;
    }

    public int get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (this.size - 1));
        }
        return this.content[index];
    }

    public int set(int index, int value) {
        int previous = get(index);
        this.content[index] = value;
        return previous;
    }

    /**
     * Removes the values from start until end.
     */
    public void removeRange(int start, int end) {
        System.arraycopy(this.content, end, this.content, start, this.size - end);
        this.size -= end - start;
    }
}
