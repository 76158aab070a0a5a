package unnamed;

/** Scaling a coordinate about a pivot. */
public final class MathHelper {
    private MathHelper() {
    }

    /** value scaled by scale about pivot, then moved so the pivot lands on target. */
    public static float blend(float value, float pivot, float scale, float target) {
        return (value - pivot) * scale + target;
    }
}
