package unnamed;

/** Equality of packed colors. */
public final class ax1 {
    private ax1() {}

    public static boolean a(long a, long b) {
        return a == b;
    }
}
