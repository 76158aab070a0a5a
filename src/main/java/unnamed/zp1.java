package unnamed;

/**
 * A filter chain: a collects the items, b holds the filters (y60) each item must pass.
 */
public final class zp1 {
    public it0 a;
    public it0 b;
}
