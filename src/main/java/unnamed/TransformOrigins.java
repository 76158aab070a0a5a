package unnamed;

/** A transform origin: fractions of width and height as packed float bits. */
public final class TransformOrigins {
    private TransformOrigins() {
    }

    public static long pack(float x, float y) {
        return OriginPacker.pack(x, y);
    }
}
