package unnamed;

/**
 * A boxed font synthesis: 0 none, 1 weight, 2 style, 3 all.
 */
public final class e60 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof e60 && ((e60) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
