package unnamed;

/**
 * A text unit packed in a long: the unit type in the high 32 bits (see UnitType) and the float
 * value's bits in the low 32. Instances box one packed value.
 */
public final class PackedUnit {
    public static final UnitType[] TYPES = {
            new UnitType(UnitType.UNSPECIFIED), new UnitType(UnitType.SP), new UnitType(UnitType.EM)};

    public final long packed;

    public PackedUnit(long packed) {
        this.packed = packed;
    }

    public static PackedUnit box(long packed) {
        return new PackedUnit(packed);
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    public static long type(long packed) {
        return packed & 0xff00000000L;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static boolean isUnspecified(long packed) {
        return type(packed) == UnitType.UNSPECIFIED;
    }

    /** Pixels of a unit: sp through the density's font scale, em relative to textSize, else NaN. */
    public static float toPx(long packed, float textSize, DensityUnitConverter density) {
        long type = type(packed);
        if (type == UnitType.SP) return density.toDpFromSp(packed);
        if (type == UnitType.EM) return value(packed) * textSize;
        return Float.NaN;
    }

    public static String format(long packed) {
        long type = type(packed);
        if (type == UnitType.SP) return value(packed) + ".sp";
        if (type == UnitType.EM) return value(packed) + ".em";
        return "Unspecified";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedUnit && ((PackedUnit) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return format(packed);
    }
}
