package unnamed;

/** Equality of packed int sizes. */
public final class IntSizeEquality {
    private IntSizeEquality() {}

    public static boolean b(long a, long b) {
        return a == b;
    }
}
