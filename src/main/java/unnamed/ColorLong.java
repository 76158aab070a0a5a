package unnamed;

public final class ColorLong {
    private ColorLong() {}

    // Packed colors are equal when all their bits are.
    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
