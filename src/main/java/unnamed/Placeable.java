package unnamed;

/**
 * A measured child that its parent can place. The measured size may exceed the constraints it was
 * measured with; width and height are that size clamped to the constraints.
 */
public abstract class Placeable {
    public int width;
    public int height;
    public int measuredWidth;
    public int measuredHeight;
    public long measurementConstraints = PackedSizeUtils.create(0, PackedSizeUtils.INFINITY, 0, PackedSizeUtils.INFINITY);

    public final int measuredWidth() {
        return this.measuredWidth;
    }

    public final int measuredHeight() {
        return this.measuredHeight;
    }

    /** The parent data of the measured child; null when it has none. */
    public Object getParentData() {
        return null;
    }

    /** size packs the width in the high 32 bits and the height in the low 32 bits. */
    public final void setMeasuredSize(long size) {
        this.measuredWidth = (int) (size >> 32);
        this.measuredHeight = (int) (size & 4294967295L);
        long constraints = this.measurementConstraints;
        this.width = Math.min(Math.max(this.measuredWidth, PackedSizeUtils.minWidth(constraints)), PackedSizeUtils.maxWidth(constraints));
        this.height = Math.min(Math.max(this.measuredHeight, PackedSizeUtils.minHeight(constraints)), PackedSizeUtils.maxHeight(constraints));
    }

    public final void setMeasurementConstraints(long constraints) {
        if (this.measurementConstraints != constraints) {
            this.measurementConstraints = constraints;
            setMeasuredSize(((long) this.measuredWidth << 32) | (this.measuredHeight & 4294967295L));
        }
    }

    /**
     * Places this at position (x in the high, y in the low 32 bits) with the given z-index.
     * layerBlock, when not null, configures the graphics layer it is drawn in.
     */
    public abstract void placeAt(long position, float zIndex, ActionFunction layerBlock);
}
