package unnamed;

/** Transform origins: b packs fractions of width and height as float bits. */
public final class TransformOriginUtil {
    private TransformOriginUtil() {}

    public static long b(float x, float y) {
        return OriginPacker.pack(x, y);
    }
}
