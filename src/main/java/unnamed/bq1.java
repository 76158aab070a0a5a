package unnamed;

/**
 * The kept items of a filter chain, as a list view.
 */
public final class bq1 {
    public final gt0 items;

    public bq1(gt0 items) {
        this.items = items;
    }
}
