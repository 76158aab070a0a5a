package unnamed;

/** A rectangle with four corner sizes, start and end following the layout direction. */
public abstract class ShapeBase extends ShapeSpec {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public ShapeBase(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        super((byte) 0);
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    // Corners larger than half the shorter side are scaled down together so that they fit.
    @Override
    public final BatteryIndicatorUtils create(long size, LayoutDirection layoutDirection, DensityUnitConverter density) {
        float width = DrawCanvas.x(size);
        float height = DrawCanvas.y(size);
        float ts = topStart.toPx(size, density);
        float te = topEnd.toPx(size, density);
        float be = bottomEnd.toPx(size, density);
        float bs = bottomStart.toPx(size, density);
        float max = Math.min(width, height) / 2.0F;
        float largest = Math.max(Math.max(ts, te), Math.max(be, bs));
        if (largest > max && largest > 0.0F) {
            float k = max / largest;
            ts *= k;
            te *= k;
            be *= k;
            bs *= k;
        }
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        return rounded(width, height, ltr ? ts : te, ltr ? te : ts, ltr ? be : bs, ltr ? bs : be);
    }

    static BatteryIndicatorUtils rounded(float width, float height, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return new RoundRectOutline(new RoundedRect(0.0F, 0.0F, width, height, radius(topLeft), radius(topRight),
                radius(bottomRight), radius(bottomLeft)));
    }

    // The path of an outline: its rounded rectangle, its own path, or its bounds.
    public static PathWrapper pathOf(BatteryIndicatorUtils outline) {
        if (outline instanceof RootProvider) {
            return ((RootProvider) outline).source;
        }
        PathWrapper path = new PathWrapper();
        if (outline instanceof RoundRectOutline) {
            PathWrapper.addRoundRect(path, ((RoundRectOutline) outline).cornerRadii);
        } else {
            FloatRect b = outline.getBounds();
            PathWrapper.addRoundRect(path, RoundRects.of(b.left, b.top, b.right, b.bottom, 0L));
        }
        return path;
    }

    private static long radius(float r) {
        long bits = Float.floatToRawIntBits(Math.max(r, 0.0F)) & 0xffffffffL;
        return bits << 32 | bits;
    }
}
