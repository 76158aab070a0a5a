package unnamed;

/**
 * Boxed hyphens (see HyphensModes).
 */
public final class qd0 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof qd0 && ((qd0) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
