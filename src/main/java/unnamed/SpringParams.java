package unnamed;

/** The default spring parameters that SpringDefaults keeps, tagged by kind. */
public final class SpringParams {
    public final byte kind;

    public SpringParams(byte kind) {
        this.kind = kind;
    }
}
