package unnamed;

/** Compares packed text unit types. */
public final class TextUnitTypes {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
