/*
 * Gives a thumb's start and end offsets from the anchor positions stored in source's StateBox,
 * each shifted by half of width. A key that is not in range gives 0.
 */
package unnamed;

public final class SliderThumb {
    public Object lowerRange;
    public Object upperRange;
    public Object tracker;
    public Object source;
    public float width;

    public final float getStartOffset(AnchorKey key) {
        float offset;
        if (this.isInRange(key)) {
            float value = ((AnchorPositions) ((StateBox) this.source).content).startOf(key);
            // For example, width 20 and an anchor start of 30 give 40.
            offset = this.width / 2.0F + value;
        } else {
            offset = 0.0F;
        }

        return offset;
    }

    public final float getEndOffset(AnchorKey key) {
        float offset;
        if (this.isInRange(key)) {
            float value = ((AnchorPositions) ((StateBox) this.source).content).endOf(key);
            offset = this.width / 2.0F + value;
        } else {
            offset = 0.0F;
        }

        return offset;
    }

    public final boolean isInRange(AnchorKey value) {
        AnchorPositions state = (AnchorPositions) ((StateBox) this.source).content;
        // In range requires both the positions' i flag and an anchor for the key.
        return state.i && state.hasAnchor(value);
    }
}
