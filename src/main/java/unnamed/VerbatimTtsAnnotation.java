package unnamed;

/**
 * Marks text to be spoken as the verbatim string a.
 */
public final class VerbatimTtsAnnotation implements TextAnnotation {
    public final String a;

    public VerbatimTtsAnnotation(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerbatimTtsAnnotation && ((VerbatimTtsAnnotation) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
