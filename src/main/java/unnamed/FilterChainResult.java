package unnamed;

/**
 * The kept items of a filter chain, as a list view.
 */
public final class FilterChainResult {
    public final ObjectListView items;

    public FilterChainResult(ObjectListView items) {
        this.items = items;
    }
}
