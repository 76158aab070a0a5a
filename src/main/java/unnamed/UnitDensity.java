/*
 * Fixed drawing parameters: density and font scale of 1, an unspecified size, and left-to-right
 * layout. Each getter returns a constant.
 */
package unnamed;

public final class UnitDensity implements DrawParams {
    public static final LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
    public static final Offset unitSize = ComposeHelpers.createOffsetPair(1.0f, 1.0f);

    @Override
    public final DensityUnitConverter getDensity() {
        return unitSize;
    }

    // Packed value of an unspecified size.
    @Override
    public final long getSize() {
        return 9205357640488583168L;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return defaultLayoutDirection;
    }
}
