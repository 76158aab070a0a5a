package unnamed;

/**
 * Cross-axis alignment of a row: the vertical alignment of each item within its line.
 */
public final class VerticalCrossAlignment {
    public VerticalAlignment alignment;

    /** The top of an item of height size within a line of height space. */
    public final int align(int size, int space) {
        return this.alignment.align(size, space);
    }
}
