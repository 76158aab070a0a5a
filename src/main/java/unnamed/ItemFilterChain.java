package unnamed;

/**
 * A filter chain: a collects the items, b holds the filters (SingleArgFunction) each item must pass.
 */
public final class ItemFilterChain {
    public GrowableObjectList items;
    public GrowableObjectList filters;
}
