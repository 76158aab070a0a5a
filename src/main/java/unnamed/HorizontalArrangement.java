package unnamed;

/**
 * Arranges children along a horizontal axis: writes each child's start into outPositions.
 */
public interface HorizontalArrangement {
    /** The fixed gap between neighbouring children, in dp. */
    default float spacing() {
        return 0.0f;
    }

    void arrange(DensityUnitConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
