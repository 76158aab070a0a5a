package unnamed;

/**
 * Boxed unit type of a packed text unit: 0 unspecified, 1L << 32 sp, 2L << 32 em.
 */
public final class UnitType {
    public static final long UNSPECIFIED = 0L;
    public static final long SP = 1L << 32;
    public static final long EM = 2L << 32;

    public final long a;

    public UnitType(long a) {
        this.a = a;
    }

    public static UnitType a(long type) {
        return new UnitType(type);
    }

    public static boolean b(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnitType && ((UnitType) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return a == SP ? "Sp" : a == EM ? "Em" : "Unspecified";
    }
}
