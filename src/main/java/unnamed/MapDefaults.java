package unnamed;

/**
 * Shared empty maps.
 */
public final class MapDefaults {
    private MapDefaults() {
    }

    public static final IdentityMap EMPTY = new IdentityMap();
}
