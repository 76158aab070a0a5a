package unnamed;

/**
 * Places an item of the given height within the available height; returns its top offset.
 */
public interface VerticalAlignment {
    int align(int size, int space);
}
