package unnamed;

/** Builds a packed text unit: the type in bits 32 to 39, the value's float bits low. */
public final class TextUnitFactory {
    public static long create(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
