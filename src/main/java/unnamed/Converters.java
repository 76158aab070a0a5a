package unnamed;

/** The converters between animated values and their float components. */
public final class Converters {
    public static final TransformSpec floatConverter = create(new ConverterImpl((byte) 0), new ConverterImpl((byte) 1));
    public static final TransformSpec intSizeConverter = create(new ConverterImpl((byte) 2), new ConverterImpl((byte) 3));
    public static final TransformSpec intOffsetConverter = intSizeConverter;
    public static final TransformSpec colorConverter = create(new ConverterImpl((byte) 4), new ConverterImpl((byte) 5));
    public static final TransformSpec offsetConverter = create(new ConverterImpl((byte) 6), new ConverterImpl((byte) 7));

    private Converters() {
    }

    public static TransformSpec create(ActionFunction toVector, ActionFunction fromVector) {
        return new TransformSpec(toVector, fromVector);
    }
}
