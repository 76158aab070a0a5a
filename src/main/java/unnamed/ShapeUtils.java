package unnamed;

/** Keys for caching work done on a OutlinePathGeometry. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** Every value that defines shape's outline; equal keys mean equal outlines. */
    public static float[] snapshotKey(OutlinePathGeometry shape) {
        return new float[]{shape.shapeType.ordinal(), shape.cornerType.ordinal(), shape.boundsWidth, shape.boundsHeight,
                shape.startRadius, shape.endRadius, shape.sideRadius, shape.bottomEndSize, shape.rotation,
                shape.offsetX, shape.offsetY, shape.scale, shape.originX, shape.originY, shape.width, shape.height,
                shape.topStartCorner, shape.topEndCorner, shape.bottomEndCorner, shape.bottomStartCorner};
    }
}
