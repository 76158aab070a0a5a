package unnamed;

/**
 * A growable list of ints, filled with one segment at a time: d(i) reads the value at i, e() the
 * count.
 */
public final class IntSegmentBuffer {
    public int[] a = new int[8];
    public int b;

    public final void add(int value) {
        if (b == a.length) a = java.util.Arrays.copyOf(a, b * 2);
        a[b++] = value;
    }

    public final void clear() {
        b = 0;
    }

    public final int d(int index) {
        return a[index];
    }

    public final int e() {
        return b;
    }
}
