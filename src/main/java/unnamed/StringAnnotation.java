package unnamed;

/**
 * A plain string annotation with value a (its tag is the range's).
 */
public final class StringAnnotation implements TextAnnotation {
    public final String a;

    public StringAnnotation(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringAnnotation && ((StringAnnotation) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
