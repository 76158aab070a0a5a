package unnamed;

/**
 * An item of a filtered chain; separators are items too.
 */
public interface FilterChainItem {
}
