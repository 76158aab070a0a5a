package unnamed;

/**
 * A filter chain: the items, and the filters (SingleArgFunction) that each item must pass.
 */
public final class ItemFilterChain {
    public GrowableObjectList items;
    public GrowableObjectList filters;
}
