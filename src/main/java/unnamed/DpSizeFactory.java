package unnamed;

/** Packs a dp size: width float bits high, height float bits low. */
public final class DpSizeFactory {
    public static long create(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
