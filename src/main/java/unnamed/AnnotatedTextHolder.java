package unnamed;

/**
 * Holds a text, saved as its plain string.
 */
public final class AnnotatedTextHolder {
    public final AnnotatedText a;

    public AnnotatedTextHolder(AnnotatedText a) {
        this.a = a;
    }
}
