package unnamed;

import android.graphics.Matrix;

/** Scratch matrices and a point buffer for mapping between view spaces. */
public final class MatrixStack {
    public Matrix base;
    public Matrix inverse;
    public Matrix local;
    public Matrix combined;
    public float[] point;
}
