package unnamed;

/**
 * A growable list of ints, filled with one segment at a time.
 */
public final class IntSegmentBuffer {
    public int[] values = new int[8];
    public int count;

    public final void add(int value) {
        if (count == values.length) values = java.util.Arrays.copyOf(values, count * 2);
        values[count++] = value;
    }

    public final void clear() {
        count = 0;
    }

    public final int get(int index) {
        return values[index];
    }

    public final int size() {
        return count;
    }
}
