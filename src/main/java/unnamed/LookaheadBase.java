package unnamed;

/**
 * The lookahead side of a coordinator: measures and places ahead of the main pass, in the same
 * density and direction as its owner coordinator.
 */
public abstract class LookaheadBase extends Placeable implements MeasureScope {
    public final ValueData owner;
    public LayoutResult result;
    public long position;

    public LookaheadBase(ValueData owner) {
        this.owner = owner;
    }

    public abstract Placeable measureAt(long constraints);

    public abstract void releaseMeasurements();

    public abstract int readAlignmentLine(ContentHolder alignmentLine);

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    /** Records the lookahead constraints before measuring. */
    public final void measureInternal(long constraints) {
        setMeasurementConstraints(constraints);
    }

    public final void setResult(LayoutResult result) {
        this.result = result;
        setMeasuredSize(((long) result.width << 32) | (result.height & 4294967295L));
    }

    @Override
    public final void placeAt(long position, float zIndex, ActionFunction layerBlock) {
        this.position = position;
        this.result.flush();
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.owner.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.owner.getLayoutDirection();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }
}
