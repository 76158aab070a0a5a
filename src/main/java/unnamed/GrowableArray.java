package unnamed;

/**
 * Array with geometric growth.
 *
 * Reads go through a volatile reference.
 * Writes past the end publish a new, larger array.
 */
public final class GrowableArray {
    private volatile java.util.concurrent.atomic.AtomicReferenceArray<Object> array;

    public GrowableArray(int initialCapacity) {
        array = new java.util.concurrent.atomic.AtomicReferenceArray<>(initialCapacity);
    }

    /**
     * Returns capacity, not the number of slots written; unwritten slots read as null.
     */
    public final int size() {
        return array.length();
    }

    // Read with bounds check; null past the end
    public final Object get(int index) {
        var local = array;
        // Only the upper bound is checked; a negative index still reaches the array and throws.
        return index < local.length() ? local.get(index) : null;
    }

    // Write, growing geometrically when the index is past the end
    public final void set(int index, ArrayItem value) {
        var local = array;
        var len = local.length();

        if (index < len) {
            // Common path: direct write, no allocation
            local.set(index, value);
            return;
        }

        // Grow: ensure we can fit index, use geometric growth
        var minCapacity = index + 1;
        // E.g. length 4 and index 5 give 8; length 4 and index 20 give 21; length 0 always takes
        // index + 1.
        var newCapacity = len << 1; // double current capacity
        if (newCapacity < minCapacity) newCapacity = minCapacity; // ensure it's large enough

        // Filled completely before the volatile write, so readers see either the old array or the
        // whole new one.
        var newArr = new java.util.concurrent.atomic.AtomicReferenceArray<Object>(newCapacity);

        // Copy existing elements
        for (int i = 0; i < len; i++) {
            newArr.set(i, local.get(i));
        }

        // Set new element
        newArr.set(index, value);

        // Publish
        array = newArr;
    }
}
