package unnamed;

/** 4x4 matrices as column-major float arrays. */
public final class MatrixUtils {
    private MatrixUtils() {}

    public static float[] create() {
        float[] m = new float[16];
        reset(m);
        return m;
    }

    // Sets a 4x4 matrix to the identity; any other array, such as points, to zeros.
    public static void reset(float[] m) {
        for (int i = 0; i < m.length; i++) {
            m[i] = m.length == 16 && i % 5 == 0 ? 1.0F : 0.0F;
        }
    }

    // Post-multiplies a translation by x and y.
    public static void translate(float[] m, float x, float y) {
        if (m.length < 16) return;
        m[12] += m[0] * x + m[4] * y;
        m[13] += m[1] * x + m[5] * y;
        m[14] += m[2] * x + m[6] * y;
        m[15] += m[3] * x + m[7] * y;
    }
}
