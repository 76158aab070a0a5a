package unnamed;

/** Velocities as packed floats (x high, y low). */
public final class VelocityMath {
    private VelocityMath() {
    }

    public static float xOf(long velocity) {
        return PackedFloat.getX(velocity);
    }

    public static float yOf(long velocity) {
        return PackedFloat.getY(velocity);
    }

    public static long times(long velocity, float factor) {
        return PackedPair.of(xOf(velocity) * factor, yOf(velocity) * factor);
    }
}
