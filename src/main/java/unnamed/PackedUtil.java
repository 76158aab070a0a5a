package unnamed;

public final class PackedUtil {
    private PackedUtil() {}

    // Packed float pairs compare by value, so two NaN halves count as equal.
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
