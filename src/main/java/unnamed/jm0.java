package unnamed;

/**
 * A boxed line height mode (see LineHeightStyleSpec.c).
 */
public final class jm0 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof jm0 && ((jm0) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
