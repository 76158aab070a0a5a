package unnamed;

/**
 * Shared packed text units.
 */
public final class UnitDefaults {
    private UnitDefaults() {
    }

    /** The unspecified unit: type 0 with a NaN value. */
    public static long unspecified() {
        return PackedUnit.pack(UnitType.UNSPECIFIED, Float.NaN);
    }

    public static long sp(float value) {
        return PackedUnit.pack(UnitType.SP, value);
    }
}
