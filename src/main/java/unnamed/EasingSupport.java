package unnamed;

/**
 * A cubic Bezier easing from (0, 0) to (1, 1) with control points (a, b) and (c, d): transform
 * finds the curve parameter whose x is the fraction by bisection and returns its y.
 */
public final class EasingSupport implements EasingFunction, Interpolation, ScrollAnimator {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public EasingSupport(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1.0F - t;
        return 3.0F * u * u * t * p1 + 3.0F * u * t * t * p2 + t * t * t;
    }

    @Override
    public final float transform(float fraction) {
        if (fraction <= 0.0F || fraction >= 1.0F) {
            return fraction <= 0.0F ? 0.0F : 1.0F;
        }
        float low = 0.0F;
        float high = 1.0F;
        float t = fraction;
        for (int i = 0; i < 32; i++) {
            t = (low + high) / 2.0F;
            float x = bezier(this.a, this.c, t);
            if (Math.abs(x - fraction) < 1.0E-5F) {
                break;
            }
            if (x < fraction) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(this.b, this.d, t);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EasingSupport && ((EasingSupport) other).a == this.a && ((EasingSupport) other).b == this.b
                && ((EasingSupport) other).c == this.c && ((EasingSupport) other).d == this.d;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.a) * 31 + Float.hashCode(this.b)) * 31 + Float.hashCode(this.c)) * 31 + Float.hashCode(this.d);
    }
}
