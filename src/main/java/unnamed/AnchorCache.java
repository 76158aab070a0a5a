package unnamed;

/**
 * Device class a colour scheme is tuned for.
 */
public enum AnchorCache {
    PHONE,
    WATCH
}
