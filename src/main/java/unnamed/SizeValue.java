package unnamed;

public final class SizeValue {
    private SizeValue() {}

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
