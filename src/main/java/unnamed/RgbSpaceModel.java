package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * An RGB color space: primaries and white point, its RGB to XYZ transform (NaN first entry when
 * derived from the primaries), the opto-electronic and electro-optical transfer functions and,
 * for parametric spaces, their parameters.
 */
public final class RgbSpaceModel {
    public final String name;
    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float minValue;
    public final float maxValue;
    public final TransferParams transferParameters;

    public RgbSpaceModel(String name, float[] primaries, WhitePoint whitePoint, float[] transform, DoubleUnaryOperator oetf,
            DoubleUnaryOperator eotf, float minValue, float maxValue, TransferParams transferParameters) {
        this.name = name;
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform != null ? transform : new float[] {Float.NaN};
        this.transferParameters = transferParameters;
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (transferParameters != null) {
            TransferParams p = transferParameters;
            // Encoding inverts y = (a*x + b)^gamma + e above d and y = c*x + f below it.
            this.eotf = x -> x >= p.coefD ? Math.pow(p.coefA * x + p.coefB, p.gamma) + p.coefE : p.coefC * x + p.coefF;
            this.oetf = y -> y >= p.coefC * p.coefD + p.coefF ? (Math.pow(y - p.coefE, 1.0 / p.gamma) - p.coefB) / p.coefA
                    : (y - p.coefF) / p.coefC;
        } else {
            this.oetf = oetf;
            this.eotf = eotf;
        }
    }
}
