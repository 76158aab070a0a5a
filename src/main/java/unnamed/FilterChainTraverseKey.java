package unnamed;

/** The traverse key of the nodes that add items to a filter chain. */
public final class FilterChainTraverseKey {
    public static final Object a = new FilterChainTraverseKey();

    private FilterChainTraverseKey() {
    }
}
