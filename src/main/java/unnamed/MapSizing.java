package unnamed;

public final class MapSizing {
    private MapSizing() {}

    // The initial capacity of a hash map meant to hold size entries without rehashing.
    public static int capacity(int size) {
        return size < 3 ? size + 1 : size < 1 << 30 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    public static int capacityFor(int size) {
        return capacity(size);
    }
}
