package unnamed;

/** A boxed packed int pair (width or x high, height or y low). */
public final class PackedSize {
    public final long packed;
    public final long packedValue;

    public PackedSize(long packed) {
        this.packed = packed;
        this.packedValue = packed;
    }

    public static PackedSize of(long packed) {
        return new PackedSize(packed);
    }

    public static PackedSize box(long packed) {
        return new PackedSize(packed);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** Component-wise a - b. */
    public static long minus(long a, long b) {
        return PlacementScope.pack((int) (a >> 32) - (int) (b >> 32), (int) a - (int) b);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).packed == packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return (int) (packed >> 32) + " x " + (int) packed;
    }
}
