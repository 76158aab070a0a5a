package unnamed;

/**
 * Boxed hyphens (see HyphensModes).
 */
public final class BoxedHyphens {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedHyphens && ((BoxedHyphens) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
