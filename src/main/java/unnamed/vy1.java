package unnamed;

/**
 * Marks text to be spoken as the verbatim string a.
 */
public final class vy1 implements TextAnnotation {
    public final String a;

    public vy1(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof vy1 && ((vy1) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
