package unnamed;

/**
 * A saver of values: factory makes the value back from what was saved.
 */
public final class Codec {
    public final ValueFactory factory;

    public Codec(ValueFactory factory) {
        this.factory = factory;
    }
}
