package unnamed;

/** Interpolation of affine matrices. */
public final class TransformMath {
    private TransformMath() {
    }

    /** out = from + (to - from) × fraction, entry by entry. */
    public static void lerp(TransformMatrix from, TransformMatrix to, float fraction, TransformMatrix out) {
        out.set(UtilityHelpers.lerp(from.a, to.a, fraction), UtilityHelpers.lerp(from.b, to.b, fraction),
                UtilityHelpers.lerp(from.c, to.c, fraction), UtilityHelpers.lerp(from.d, to.d, fraction),
                UtilityHelpers.lerp(from.e, to.e, fraction), UtilityHelpers.lerp(from.f, to.f, fraction));
    }
}
