package unnamed;

/**
 * One line of reading order: the vertical band (a FloatRect) its runs share, and the runs (a List).
 */
public final class BidiGroup {
    public final Object bounds;
    public final Object runs;

    public BidiGroup(Object bounds, Object runs) {
        this.bounds = bounds;
        this.runs = runs;
    }
}
