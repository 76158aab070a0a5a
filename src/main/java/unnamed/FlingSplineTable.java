package unnamed;

/**
 * The fling spline: coefficients[i] is the distance fraction covered at time fraction i / 100 of
 * a fling, found by bisection on the spline's Bezier form (tension 0.5 at start, 1 at end).
 */
public final class FlingSplineTable {
    public static final float[] coefficients = new float[101];

    static {
        float xMin = 0.0F;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0F;
            float xMax = 1.0F;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0F;
                coef = 3.0F * x * (1.0F - x);
                float tx = coef * ((1.0F - x) * 0.175F + x * 0.35000002F) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5F) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            coefficients[i] = coef * ((1.0F - x) * 0.5F + x) + x * x * x;
        }
        coefficients[100] = 1.0F;
    }

    private FlingSplineTable() {
    }
}
