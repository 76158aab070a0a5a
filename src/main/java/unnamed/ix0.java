package unnamed;

/**
 * A boxed offset: x in the high 32 bits, y in the low 32, both float bits.
 */
public final class ix0 {
    /** The unspecified offset. */
    public static final long UNSPECIFIED = 9205357640488583168L;

    public final long a;

    public ix0(long a) {
        this.a = a;
    }

    public static boolean c(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ix0 && ((ix0) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
