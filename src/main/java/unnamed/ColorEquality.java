package unnamed;

/** Equality of packed colors. */
public final class ColorEquality {
    private ColorEquality() {}

    public static boolean a(long a, long b) {
        return a == b;
    }
}
