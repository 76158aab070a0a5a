/*
 * Builds one shared Converter at class load, wrapping a ConverterImpl created with tag 11.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final Converter CONVERTER;

    static {
        ConverterImpl convertFromVector = new ConverterImpl((byte) 11);
        CONVERTER = new Converter(convertFromVector);
    }
}
