package unnamed;

/** Equality of packed int sizes. */
public final class dh0 {
    private dh0() {}

    public static boolean b(long a, long b) {
        return a == b;
    }
}
