package unnamed;

/**
 * A locale of a text.
 */
public final class gn0 {
    public final java.util.Locale a;

    public gn0(java.util.Locale a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gn0 && ((gn0) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toLanguageTag();
    }
}
