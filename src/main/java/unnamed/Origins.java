package unnamed;

public final class Origins {
    private Origins() {}

    // A transform origin: fractions of width and height as packed float bits.
    public static long pack(float x, float y) {
        return OriginPacker.pack(x, y);
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
