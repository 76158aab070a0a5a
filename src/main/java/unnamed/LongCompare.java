package unnamed;

public final class LongCompare {
    private LongCompare() {}

    public static boolean equals(long a, long b) {
        return a == b;
    }
}
