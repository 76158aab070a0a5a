package unnamed;

/** The separator item of a filter chain: one shared instance, b. */
public final class ChainSeparatorItem implements FilterChainItem {
    public static final ChainSeparatorItem b = new ChainSeparatorItem();

    private ChainSeparatorItem() {
    }
}
