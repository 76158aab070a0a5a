package unnamed;

public final class MatrixUtil {
    private MatrixUtil() {}

    // A 4x4 identity matrix, column major.
    public static float[] newMatrix() {
        return new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }
}
