package unnamed;

/**
 * Arranges children along a vertical axis: writes each child's top into outPositions.
 */
public interface VerticalArrangement {
    /** The fixed gap between neighbouring children, in dp. */
    default float spacing() {
        return 0.0f;
    }

    void arrangeRtl(DensityUnitConverter density, int totalSize, int[] sizes, int[] outPositions);
}
