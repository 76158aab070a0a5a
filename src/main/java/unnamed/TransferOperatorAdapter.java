package unnamed;

import java.util.function.DoubleUnaryOperator;

/** Hands a color space's transfer function to ColorSpace.Rgb; kind 0 is the OETF and 1 the EOTF. */
public final class TransferOperatorAdapter implements DoubleUnaryOperator {
    public final byte kind;
    public DoubleUnaryOperator function;

    public TransferOperatorAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(double value) {
        return function.applyAsDouble(value);
    }
}
