/*
 * Holds a shared zero-length int array and makes a fresh empty IntHashSet on each call.
 */
package unnamed;

public abstract class EmptyBuffers {
    public static final int[] EMPTY_INTS;

    static {
        new IntHashSet(0);
        EMPTY_INTS = new int[0];
    }

    public static final IntHashSet createEmptyBuffer() {
        return new IntHashSet();
    }
}
