package unnamed;

/**
 * The IndexRange that stands for no range set.
 */
public final class UnsetIndexRange extends IndexRange {
    public UnsetIndexRange(int value, boolean startFixed, boolean endFixed) {
        super(value, startFixed, endFixed);
    }
}
