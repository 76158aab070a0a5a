package unnamed;

/**
 * Holds a text, saved as its plain string.
 */
public final class jd1 {
    public final AnnotatedText a;

    public jd1(AnnotatedText a) {
        this.a = a;
    }
}
