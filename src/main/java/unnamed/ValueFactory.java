package unnamed;

/**
 * Makes a value back from its saved form, by kind; kind 11 answers the saved form itself.
 */
public final class ValueFactory implements ActionFunction {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        return saved;
    }
}
