/*
 * Holds one shared Codec built from a ValueFactory.
 */
package unnamed;

public abstract class SharedCodecs {
    public static final Codec DEFAULT_CODEC = new Codec(new ValueFactory((byte) 11));
}
