package unnamed;

import android.graphics.Matrix;

/**
 * Reused matrices and points for mapping a floating row's Wi-Fi slot into the host.
 */
public final class MatrixScratch {
    public final Matrix sourceToGlobal = new Matrix();
    public final Matrix hostToGlobal = new Matrix();
    public final Matrix globalToHost = new Matrix();
    public final Matrix sourceToHost = new Matrix();
    public final float[] points = new float[2];
    public float mappedX;
    public float mappedY;
    public float mappedScale;
}
