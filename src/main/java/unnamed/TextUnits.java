package unnamed;

/** Reads packed text units: type 0x100000000 is sp, 0x200000000 em, 0 unspecified. */
public final class TextUnits {
    public static long getType(long unit) {
        return unit & 0xff00000000L;
    }

    public static float getValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
