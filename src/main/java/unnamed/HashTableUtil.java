package unnamed;

/**
 * Capacity rules of the open-addressing hash tables. A capacity is 2^n - 1 slots; at most 7/8 of
 * them (6 of 7) are filled before the table grows. EMPTY_GROUP is the control word group of a
 * table with no slots: the end marker followed by empty bytes.
 */
public final class HashTableUtil {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    private HashTableUtil() {
    }

    /**
     * The smallest 2^n - 1 at or above capacity, 0 for 0.
     */
    public static int normalizeCapacity(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    public static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    /**
     * The slots needed to hold capacity elements within the load limit.
     */
    public static int unloadedCapacity(int capacity) {
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
