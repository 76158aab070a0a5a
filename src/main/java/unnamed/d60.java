package unnamed;

/**
 * A boxed font style: 0 normal, 1 italic.
 */
public final class d60 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof d60 && ((d60) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
