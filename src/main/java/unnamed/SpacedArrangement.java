package unnamed;

/**
 * Places children one after another from the start (or top) with space dp between them; a row
 * in a right-to-left layout runs from the right.
 */
public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float space;

    public SpacedArrangement(float space) {
        this.space = space;
    }

    @Override
    public final float spacing() {
        return this.space;
    }

    @Override
    public final void arrange(DensityUnitConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        boolean reversed = layoutDirection == LayoutDirection.Rtl;
        int occupied = place(density, totalSize, sizes, outPositions, reversed);
        if (reversed && occupied < totalSize) {
            // The group keeps to the start edge, which is the right one.
            for (int index = 0; index < outPositions.length; index++) {
                outPositions[index] += totalSize - occupied;
            }
        }
    }

    @Override
    public final void arrangeRtl(DensityUnitConverter density, int totalSize, int[] sizes, int[] outPositions) {
        place(density, totalSize, sizes, outPositions, false);
    }

    /** Places the children from 0 and returns the space they take, without a trailing gap. */
    private int place(DensityUnitConverter density, int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        int spacePx = density.roundToPx(this.space);
        int occupied = 0;
        int lastSpace = 0;
        for (int step = 0; step < sizes.length; step++) {
            int index = reversed ? sizes.length - 1 - step : step;
            int size = sizes[index];
            outPositions[index] = Math.min(occupied, totalSize - size);
            lastSpace = Math.max(0, Math.min(spacePx, totalSize - outPositions[index] - size));
            occupied = outPositions[index] + size + lastSpace;
        }
        return occupied - lastSpace;
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + this.space + ")";
    }
}
