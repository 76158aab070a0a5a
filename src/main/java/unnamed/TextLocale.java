package unnamed;

/**
 * A locale of a text.
 */
public final class TextLocale {
    public final java.util.Locale a;

    public TextLocale(java.util.Locale a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextLocale && ((TextLocale) other).a.equals(a);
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
