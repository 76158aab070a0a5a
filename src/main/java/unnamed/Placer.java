package unnamed;

/** Positions content of a size within a space; sizes and the result pack x/width high, y/height low. */
public interface Placer {
    long place(long size, long space, LayoutDirection direction);
}
