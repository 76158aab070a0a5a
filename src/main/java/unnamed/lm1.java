package unnamed;

/**
 * A plain string annotation with value a (its tag is the range's).
 */
public final class lm1 implements TextAnnotation {
    public final String a;

    public lm1(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof lm1 && ((lm1) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
