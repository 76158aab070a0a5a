package unnamed;

/**
 * Makes the animation of one shared-group value at rest: 11 alpha and 12 scale (1), 13 offset and
 * 14 size (0 packed ints), 15 transform origin (the centre).
 */
public final class IndexedInitializer implements NoArgFunction {
    public final byte kind;

    public IndexedInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
            case 12:
                return new AnimatedValue(1.0F, Converters.floatConverter);
            case 15:
                return new AnimatedValue(Origins.pack(0.5F, 0.5F), Converters.offsetConverter);
            default:
                return new AnimatedValue(PackedSize.box(0L), Converters.intSizeConverter);
        }
    }
}
