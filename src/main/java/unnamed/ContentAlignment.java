package unnamed;

/** Alignment of drawn content within its bounds. */
public interface ContentAlignment extends Alignment {
    default long align(long size, long space, LayoutDirection direction) {
        return place(size, space, direction);
    }
}
