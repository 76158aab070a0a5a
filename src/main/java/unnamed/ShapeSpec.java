package unnamed;

/**
 * A shape: it gives the outline of an area of a packed float size. Kind 12 is the rectangle and
 * kind 13 the pill (half the shorter side at every corner); as a factory a kind gives its shape.
 */
public class ShapeSpec implements NoArgFunction, NodeFactory {
    public final byte kind;

    public ShapeSpec(byte kind) {
        this.kind = kind;
    }

    public BatteryIndicatorUtils create(long size, LayoutDirection layoutDirection, DensityUnitConverter density) {
        float width = DrawCanvas.x(size);
        float height = DrawCanvas.y(size);
        float r = kind == 13 ? Math.min(width, height) / 2.0F : 0.0F;
        return ShapeBase.rounded(width, height, r, r, r, r);
    }

    @Override
    public final Object invoke() {
        return this;
    }
}
